/*
 * Holds the home page's answer shapes for ads, activity background, UI config and location. Each
 * shape has defaults for fields the answer leaves out.
 */
package com.midevan.modcommon.entry.home

data class HomeFlashSaleModel(val killAd: HomeOperateBannerModel? = null, val preferAd: HomeOperateBannerModel? = null)

data class HomeADModel(
    val shufflingAdDtoList: List<HomeOperateBannerModel>? = null,
    val activityAdDtoList: List<HomeOperateModel>? = null,
    val popAdDtoList: List<HomeOperateModel>? = null
)

data class HomeUIConfigModel(val type: String? = null, val contents: String? = null)

/**
 * flag defaults to false, and imagesData defaults to null, when the answer omits them.
 */
data class HomeActivityBgModel(val flag: Boolean = false, val imagesData: List<HomeActivityBgInfo>? = null) {
    data class HomeActivityBgInfo(val imageUrl: String? = null)
}

data class LocationInfoModel(val addressCode: String = "", val cityName: String? = null)

data class CityInfoModel(val cityCode: String = "", val city: String? = null)
