/*
 * locationInfoModel is a plain mutable property with no persistence, so a replaced location lasts
 * only until the process ends.
 */
package com.midevan.modcommon.utils.amap

import com.midevan.modcommon.entry.home.LocationInfoModel

/**
 * Stand-in for the device location service (absent here): it only keeps the stored location,
 * starting from a default city code, which getCityInfo replaces.
 */
object LocationUtil {
    const val DEFAULT_CITY_CODE = "330100"

    var locationInfoModel: LocationInfoModel = LocationInfoModel(DEFAULT_CITY_CODE, "杭州市")
}
