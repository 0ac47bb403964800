/*
 * Sends share requests through the WeChat SDK and routes the asynchronous answer back to the
 * caller's listener. share stores the listener before sending. WXEntryActivity later passes the
 * answer to onResp, which hands it to that listener once and clears it. Only one share can be
 * pending, because a new share replaces the stored listener.
 */
package com.midevan.wsnb.wxapi

import com.midevan.modcommon.utils.ApplicationUtils
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/** Sharing through the WeChat open SDK; the answer comes back through [WXEntryActivity]. */
object WXApiManager {
    const val APP_ID = "YOUR_WECHAT_APP_ID"
    const val SCENE_SESSION = 1
    const val SCENE_TIMELINE = 2
    const val SCENE_MINI = 3
    private const val WECHAT_PACKAGE = "com.tencent.mm"

    interface OnShareListener {
        fun onError(errorCode: Int, errorMsg: String)
        fun onCancel()
        fun onSuccess()
    }

    val api: IWXAPI by lazy {
        // Created and registered on the first use of api.
        WXAPIFactory.createWXAPI(ApplicationUtils.appContext, APP_ID, true).apply { registerApp(APP_ID) }
    }
    private var listener: OnShareListener? = null

    /** [type]: [SCENE_SESSION], [SCENE_TIMELINE] or [SCENE_MINI] (a mini program card in a chat). */
    fun share(type: Int, info: WxApiShare.ShareInfo, listener: OnShareListener) {
        if (!isWXAppInstalled()) {
            listener.onError(-1, "您还未安装微信客户端")
            return
        }
        // Any type other than SCENE_TIMELINE, SCENE_MINI included, is sent to the session scene.
        val scene = if (type == SCENE_TIMELINE) SendMessageToWX.Req.WXSceneTimeline else SendMessageToWX.Req.WXSceneSession
        // Stored before sending, because the answer arrives later through onResp.
        this.listener = listener
        if (!api.sendReq(WxApiShare.buildReq(info, scene))) {
            // A request the SDK refuses gets no answer, so the listener is dropped and told
            // directly.
            this.listener = null
            listener.onError(-2, "分享失败")
        }
    }

    /** Asks the package manager first, so the SDK is loaded only when WeChat is there. */
    private fun isWXAppInstalled(): Boolean =
        runCatching { ApplicationUtils.appContext.packageManager.getPackageInfo(WECHAT_PACKAGE, 0) }.isSuccess && api.isWXAppInstalled

    fun onResp(resp: BaseResp) {
        val shareListener = listener ?: return
        // Cleared before dispatch, so a repeated answer finds no listener.
        listener = null
        when (resp.errCode) {
            BaseResp.ErrCode.ERR_OK -> shareListener.onSuccess()
            BaseResp.ErrCode.ERR_USER_CANCEL -> shareListener.onCancel()
            else -> shareListener.onError(resp.errCode, resp.errStr ?: "分享失败")
        }
    }
}
