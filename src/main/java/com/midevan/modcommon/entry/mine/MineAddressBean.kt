/*
 * A mutable address that travels between screens as a Parcelable. It is written to and read from
 * the parcel as a single string array.
 */
package com.midevan.modcommon.entry.mine

import android.os.Parcel
import android.os.Parcelable

class MineAddressBean() : Parcelable {
    var provinceName: String? = null
    var cityName: String? = null
    var cityCode: String? = null
    var districtName: String? = null
    var districtCode: String? = null
    var townName: String? = null
    var townCode: String? = null
    var address: String? = null
    var receiverName: String? = null
    var receiverMobile: String? = null

    /**
     * The order of this array must match the indexes read in the Parcel constructor, so adding a
     * field means adding it in both places.
     */
    private fun fields() = arrayOf(provinceName, cityName, cityCode, districtName, districtCode, townName, townCode, address, receiverName, receiverMobile)

    constructor(parcel: Parcel) : this() {
        // Throws if the parcel holds no array, and needs at least ten entries to fill every field.
        val v = parcel.createStringArray()!!
        provinceName = v[0]; cityName = v[1]; cityCode = v[2]; districtName = v[3]; districtCode = v[4]
        townName = v[5]; townCode = v[6]; address = v[7]; receiverName = v[8]; receiverMobile = v[9]
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeStringArray(fields())

    override fun describeContents() = 0

    /**
     * Named CREATOR so that the class gets the static CREATOR field that Android's Parcelable
     * reading looks up.
     */
    companion object CREATOR : Parcelable.Creator<MineAddressBean> {
        override fun createFromParcel(parcel: Parcel) = MineAddressBean(parcel)
        override fun newArray(size: Int) = arrayOfNulls<MineAddressBean>(size)
    }
}
