/*
 * Holds an image-and-text post's detail: publisher, topics, images, counts and linked goods.
 */
package com.midevan.modcommon.entry.agrame

/**
 * attentionStoreStatus, likeNum and hasLike are vars, so follow and like changes can be set on the
 * loaded model. imageUrls defaults to an empty list rather than null.
 */
data class AgraMEImageTextModel(
    val publisherImage: String? = null,
    val publisherName: String? = null,
    val publisherStoreId: String? = null,
    var attentionStoreStatus: Int = 0,
    val userType: Int? = null,
    val location: String = "",
    val topicList: List<TopicModel>? = null,
    val imageUrls: List<String> = listOf(),
    val title: String? = null,
    val content: String? = null,
    val pvNum: Int? = null,
    val createTime: Long? = null,
    var likeNum: Int? = 0,
    var hasLike: Int? = 0,
    val goodsList: List<GoodsModel>? = null,
) {
    data class TopicModel(val topicId: String = "", val topicName: String? = null)
    data class GoodsModel(val id: String? = null, val name: String? = null, val coverImgUrl: String? = null, val price: String? = null)
}
