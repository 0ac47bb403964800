/*
 * Live room details from live/room/info, including the room's status and stream link.
 */
package com.midevan.modcommon.entry.live

data class LiveRoomInfoBean(
    val activityId: String? = null,
    val roomId: String? = null,
    val title: String? = null,
    val liveStatus: Int = 0,
    val wxPullUrl: String? = null,
)
