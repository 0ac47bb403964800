/*
 * A delivery address: region names and codes, street address, receiver name and mobile. Every
 * field is nullable.
 */
package com.midevan.modcommon.entry.order

data class ReceiveInfo(
    val provinceName: String?,
    val cityName: String?,
    val cityCode: String?,
    val districtName: String?,
    val districtCode: String?,
    val townName: String?,
    val townCode: String?,
    val address: String?,
    val receiverName: String?,
    val receiverMobile: String?
)
