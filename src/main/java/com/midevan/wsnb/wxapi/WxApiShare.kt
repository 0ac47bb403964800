/*
 * Describes a share as either a web page or a mini program card and turns it into a send request.
 * ShareInfo can only be made through createWeb or createMini, so miniUserName is set exactly for
 * mini shares. buildReq picks the media object from that.
 */
package com.midevan.wsnb.wxapi

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject

/** What is shared, and its WeChat request. */
object WxApiShare {
    class ShareInfo private constructor(
        val title: String,
        val description: String,
        val thumbUrl: String,
        val webpageUrl: String,
        val miniUserName: String? = null,
        val miniPath: String? = null,
        val miniProgramType: Int = 0,
    ) {
        /**
         * True only for objects made by createMini, the one path that passes a user name.
         */
        val isMini get() = miniUserName != null

        companion object {
            fun createWeb(title: String, description: String, thumbUrl: String, webpageUrl: String) =
                ShareInfo(title, description, thumbUrl, webpageUrl)

            fun createMini(
                title: String, description: String, thumbUrl: String, webpageUrl: String,
                userName: String, path: String, miniProgramType: Int,
            ) = ShareInfo(title, description, thumbUrl, webpageUrl, userName, path, miniProgramType)
        }
    }

    fun buildReq(info: ShareInfo, scene: Int): SendMessageToWX.Req {
        val media = if (info.isMini) WXMiniProgramObject().apply {
            webpageUrl = info.webpageUrl
            userName = info.miniUserName
            path = info.miniPath
            // webpageUrl is carried alongside the mini program fields.
            miniprogramType = info.miniProgramType
        } else WXWebpageObject(info.webpageUrl)
        return SendMessageToWX.Req().apply {
            // Built from the current time in milliseconds, so requests made in different
            // milliseconds get different transaction strings.
            transaction = "share${System.currentTimeMillis()}"
            message = WXMediaMessage(media).apply {
                title = info.title
                description = info.description
            }
            this.scene = scene
        }
    }
}
