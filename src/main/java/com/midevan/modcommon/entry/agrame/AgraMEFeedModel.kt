/*
 * Describes one page of the feed: records hold the posts, ads hold ad items, and total gives the
 * overall count. ChildData is the single item shape that both lists share. Nested Goods, Topic,
 * UserInfo and SiteInfo types carry the linked goods, topics, author and site.
 */
package com.midevan.modcommon.entry.agrame

import com.midevan.modcommon.entry.home.HomeOperateBannerModel

data class AgraMEFeedModel(
    val records: MutableList<ChildData>? = null,
    val total: Int = 0,
    val ads: MutableList<ChildData>? = null,
) {
    /**
     * One shape covers every kind of feed item, so most fields are nullable or defaulted and an
     * item fills only the ones it uses. hasLike, likeNum and hasFocus are vars, so a like or
     * follow result can be written onto the shown item without rebuilding it.
     */
    data class ChildData(
        val contentCode: Int = 0,
        val contentId: String = "",
        val coverImgUrl: String? = null,
        val videoUrl: String? = null,
        val headUrl: String? = null,
        var hasLike: Int? = 0,
        var likeNum: Int? = 0,
        val location: String = "",
        val goodsNum: Int = 0,
        val storeName: String? = null,
        var hasFocus: Int? = 0,
        val storeId: String? = null,
        val pv: String? = null,
        val createTime: Long? = null,
        val goodsList: List<Goods>? = null,
        val topics: List<Topic>? = null,
        val name: String? = null,
        val content: String? = null,
        val userInfo: UserInfo? = null,
        val imageUrls: List<String>? = null,
        val bannerAd: List<HomeOperateBannerModel>? = null,
        val jumpUrl: String? = null,
        val siteInfo: SiteInfo? = null,
        val farmerSayTitle: String = "",
        val title: String? = null,
        val liveStatus: Int? = null,
        val viewNum: Int? = null,
        val liveStartTime: Long? = null,
        val topMenu: MutableList<HomeOperateBannerModel>? = null,
        /** position of an ad in the whole feed */
        val position: Int = 0,
    )

    /**
     * price stays a string exactly as sent, not a number.
     */
    data class Goods(val goodsId: String? = null, val name: String? = null, val imageMainUrl: String? = null, val price: String? = null)
    data class Topic(val id: String = "", val name: String? = null)
    data class UserInfo(val nickname: String? = null, val headUrl: String? = null)
    data class SiteInfo(val siteName: String? = null)
}
