/*
 * A live entry in a list: room, title, cover, store, status and start time, plus stream and
 * playback links. liveStatus defaults to 0.
 */
package com.midevan.modcommon.entry.live

data class LiveInfoModel(
    val id: String = "",
    val roomId: String = "",
    val title: String? = null,
    val coverImageUrl: String? = null,
    val storeName: String? = null,
    val actorUserName: String? = null,
    val tempLiveUserStatus: Int? = null,
    val liveStartTime: Long? = null,
    val liveStatus: Int = 0,
    val storeId: String? = null,
    val wxPullUrl: String? = null,
    val playbackUrl: String? = null,
    val viewNum: Int? = null,
)
