package com.midevan.modcommon.entry.search

class SearchStoresInfo {
    data class GoodsInfo(
        val id: String = "",
        val name: String? = null,
        val imageUrl: String? = null,
        val price: String? = null,
        val afterCouponPrice: String? = null,
        val ancestryCategoryId: String? = null,
        val countNum: Int? = null,
        val countType: Int? = null,
        val promType: Int? = null,
        val promId: String? = null
    )
}
