package com.midevan.modcommon.entry.home

/**
 * A guess-like feed item. recommendType -1 is the banner entry holding the carousel ads.
 */
data class RecommendSearchResult(
    val id: String = "",
    val name: String = "",
    val recommendType: Int = 0,
    val labels: MutableList<String> = mutableListOf(),
    val imageUrl: String? = null,
    val price: String? = null,
    val countNum: Int? = null,
    val storeName: String? = null,
    val jumpType: Int? = null,
    val jumpValue: String? = null,
    val shufflingAdDtoList: List<HomeOperateBannerModel>? = null
)
