/*
 * Holds the store shapes used by the follow screens: hot and often-visited stores, followed stores
 * with their goods, the follow check result and the lists shown when nothing is followed.
 */
package com.midevan.modcommon.entry.agrame

import com.midevan.modcommon.entry.store.AMAGoods

data class AMAHotStoreBean(
    val storeId: String? = null,
    val storeStar: String = "5.0",
    val storeLikeCount: Int = 0,
    val headPic: String? = null,
    val comment: MutableList<String>? = null,
    val storeName: String? = null,
    var attente: Int = 0,
    val goodsImages: List<String>? = null,
    val hotStoreGoodsVos: List<HotStoreGoods>? = null,
) {
    /**
     * Returns attente unchanged. Because attente is a var, the result reflects any later change
     * made to the item.
     */
    fun isAttente(): Int = attente
    data class HotStoreGoods(val imageUrls: String? = null, val goodsId: String? = null)
}

data class AMAOftenVisitStoreBean(
    val storeId: String? = null,
    val pv: String? = null,
    val headPic: String? = null,
    val storeName: String? = null,
    var attente: Int = 0,
) {
    fun isAttente(): Int = attente
}

/** a followed store and its newest goods */
data class AMAAttentionStore(
    val storeId: String? = null,
    val storeName: String? = null,
    val headPic: String? = null,
    val goodsList: List<AMAGoods>? = null,
)

/**
 * Pairs the check's Boolean answer with an optional from tag.
 */
data class AttentionStoreCheck(val isHaveAttentionStore: Boolean, val from: String?)

/**
 * Both lists stay null when the answer leaves them out, so readers must handle null as well as
 * empty.
 */
data class AMANoAttentionData(
    val oftenVisitStores: List<AMAOftenVisitStoreBean>? = null,
    val hotStores: List<AMAHotStoreBean>? = null,
)
