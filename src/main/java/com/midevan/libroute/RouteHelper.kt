package com.midevan.libroute

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import com.midevan.modcommon.constants.Constants
import com.midevan.modcommon.utils.ApplicationUtils
import com.midevan.modcommon.utils.ToastUtils
import com.midevan.modcommon.webview.AgentWebActivity
import com.midevan.modmine.BuildConfig
import com.midevan.modorder.activity.OrderDetailActivity
import com.midevan.modorder.activity.modify_address.DeliveryModifyResultActivity
import com.midevan.modsearch.activity.SearchResultActivity
import com.midevan.wsnb.R

/**
 * Opens the app's pages. A page is a view intent on the app's scheme: `<SCHEME>://<page>?<params>`;
 * a screen that exists in this tree is started directly.
 */
object RouteHelper {

    internal fun open(page: String, flag: Int = 0, vararg params: Pair<String, Any?>) {
        val uri = Uri.Builder().scheme(BuildConfig.SCHEME).authority(page).apply {
            params.forEach { (k, v) -> if (v != null) appendQueryParameter(k, v.toString()) }
        }.build()
        val intent = Intent(Intent.ACTION_VIEW, uri)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or flag)
        try {
            ApplicationUtils.appContext.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            ToastUtils.showShort(ApplicationUtils.appContext.getString(R.string.route_no_page))
        }
    }

    /** The app's own screens are started directly, from the application context. */
    private fun own(start: (Context) -> Unit) = start(object : ContextWrapper(ApplicationUtils.appContext) {
        override fun startActivity(intent: Intent) = super.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    })

    fun toLoginActivity() = open("login")

    fun toSearchActivity(search: String?, topActivityAtmosphere: String? = null) =
        open("search", 0, "search" to search, "topActivityAtmosphere" to topActivityAtmosphere)

    fun toSearchResultsActivity(key: String?, topActivityAtmosphere: String? = null) = own {
        it.startActivity(Intent(it, SearchResultActivity::class.java).putExtra(SearchResultActivity.KEY, key)
            .putExtra("topActivityAtmosphere", topActivityAtmosphere))
    }

    fun toScanActivity() = open("scan")

    fun toMessageActivity(flag: Int = 0) = open("message", flag)

    /** [url] is an absolute address, [path] a page path of the app's H5 site. */
    fun toWebActivity(url: String? = null, path: String? = null, title: String? = null) = own {
        val page = url ?: path
        AgentWebActivity.openUrl(it, if (page == null || Uri.parse(page).isAbsolute) page else Constants.initUrl("h5") + page)
    }

    fun toIntentionDetailActivity(id: String?, flag: Int = 0) = open("intentionDetail", flag, "id" to id)

    fun toOrderDetailActivity(orderId: String?, flag: Int = 0) = own { OrderDetailActivity.goActivity(it, orderId.orEmpty()) }

    fun toDeliveryModifyResultActivity(orderId: String?) = own { DeliveryModifyResultActivity.go(it, orderId.orEmpty()) }

    fun toLiveDetailListActivity(activityId: String?, flag: Int = 0) =
        open("liveDetailList", flag, "activityId" to activityId)

    fun toStoreMainActivity(storeId: String?, fromBlog: Boolean = false, extraFlag: Int = 0) =
        open("storeMain", extraFlag, "storeId" to storeId, "fromBlog" to fromBlog)

    fun toBalanceActivity(flag: Int = 0) = open("balance", flag)

    fun toMineCouponActivity(flag: Int = 0) = open("mineCoupon", flag)

    fun toTopicListActivity(topicId: Any?) = open("topicList", 0, "topicId" to topicId)

    fun toGuessLikeCommentListActivity(contentId: String?) = open("guessLikeCommentList", 0, "contentId" to contentId)
}
