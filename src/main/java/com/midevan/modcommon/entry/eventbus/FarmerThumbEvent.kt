/*
 * Carries a post's new like state and count, keyed by contentId and contentCode.
 */
package com.midevan.modcommon.entry.eventbus

data class FarmerThumbEvent(val contentId: String, val contentCode: Int, val hasLike: Int?, val likeNum: Int?)
