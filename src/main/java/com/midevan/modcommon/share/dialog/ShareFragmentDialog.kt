/*
 * A dialog with two share buttons and a cancel button. Each share button builds a web-page share
 * for the content this dialog was made for and hands it to WXApiManager with its scene. The
 * content code and id come in as fragment arguments set by newInstance, so the dialog must be
 * created through that function. Both values are read lazily, on the first share.
 */
package com.midevan.modcommon.share.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.midevan.modcommon.R
import com.midevan.modcommon.utils.ToastUtils
import com.midevan.wsnb.wxapi.WXApiManager
import com.midevan.wsnb.wxapi.WxApiShare

/** Shares a post to a WeChat chat or the moments. */
class ShareFragmentDialog : DialogFragment() {
    /**
     * A missing code reads as 0 and a missing id as an empty string. With no arguments at all,
     * requireArguments throws.
     */
    private val contentCode by lazy { requireArguments().getInt("contentCode") }
    private val contentId by lazy { requireArguments().getString("contentId").orEmpty() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_share, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.btn_share_friend)!!.setOnClickListener { share(WXApiManager.SCENE_SESSION) }
        view.findViewById<View>(R.id.btn_share_moments)!!.setOnClickListener { share(WXApiManager.SCENE_TIMELINE) }
        view.findViewById<View>(R.id.btn_share_cancel)!!.setOnClickListener { dismiss() }
    }

    private fun share(scene: Int) {
        // The shared link is SHARE_PAGE with the content id and code added as query parameters.
        val info = WxApiShare.ShareInfo.createWeb("农人说", "", "", "$SHARE_PAGE?contentId=$contentId&contentCode=$contentCode")
        WXApiManager.share(scene, info, object : WXApiManager.OnShareListener {
            // Only errors are reported, as a toast of the message; cancel and success stay silent.
            override fun onError(errorCode: Int, errorMsg: String) = ToastUtils.showShort(errorMsg)
            override fun onCancel() {}
            override fun onSuccess() {}
        })
        // The dialog closes as soon as the share is handed off and does not wait for the result.
        dismiss()
    }

    companion object {
        private const val SHARE_PAGE = "https://m.midevan.example/agrame/detail"

        fun newInstance(contentCode: Int, contentId: String) = ShareFragmentDialog().apply {
            arguments = Bundle().apply {
                putInt("contentCode", contentCode)
                putString("contentId", contentId)
            }
        }
    }
}
