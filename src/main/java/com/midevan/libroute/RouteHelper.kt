package com.midevan.libroute

import android.content.Intent
import android.net.Uri
import com.midevan.modcommon.utils.ApplicationUtils
import com.midevan.modmine.BuildConfig

/**
 * Opens the app's pages. A page is a view intent on the app's scheme: `<SCHEME>://<page>?<params>`;
 * a screen that exists in this tree is started directly.
 */
object RouteHelper {

    private fun open(page: String, flag: Int = 0, vararg params: Pair<String, Any?>) {
        val uri = Uri.Builder().scheme(BuildConfig.SCHEME).authority(page).apply {
            params.forEach { (k, v) -> if (v != null) appendQueryParameter(k, v.toString()) }
        }.build()
        val intent = Intent(Intent.ACTION_VIEW, uri).setPackage(ApplicationUtils.appContext.packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or flag)
        ApplicationUtils.appContext.startActivity(intent)
    }

    fun toLoginActivity() = open("login")

    fun toSearchActivity(search: String?, topActivityAtmosphere: String? = null) =
        open("search", 0, "search" to search, "topActivityAtmosphere" to topActivityAtmosphere)

    fun toSearchResultsActivity(key: String?, topActivityAtmosphere: String? = null) =
        open("searchResults", 0, "key" to key, "topActivityAtmosphere" to topActivityAtmosphere)

    fun toScanActivity() = open("scan")

    fun toMessageActivity(flag: Int = 0) = open("message", flag)

    /** [url] is an absolute address, [path] a page path of the app's H5 site. */
    fun toWebActivity(url: String? = null, path: String? = null, title: String? = null) =
        open("web", 0, "url" to url, "path" to path, "title" to title)

    fun toIntentionDetailActivity(id: String?, flag: Int = 0) = open("intentionDetail", flag, "id" to id)

    fun toOrderDetailActivity(orderId: String?, flag: Int = 0) = open("orderDetail", flag, "orderId" to orderId)

    fun toDeliveryModifyResultActivity(orderId: String?) = open("deliveryModifyResult", 0, "orderId" to orderId)

    fun toLiveDetailListActivity(activityId: String?, flag: Int = 0) =
        open("liveDetailList", flag, "activityId" to activityId)

    fun toStoreMainActivity(storeId: String?, fromBlog: Boolean = false, extraFlag: Int = 0) =
        open("storeMain", extraFlag, "storeId" to storeId, "fromBlog" to fromBlog)

    fun toBalanceActivity(flag: Int = 0) = open("balance", flag)

    fun toMineCouponActivity(flag: Int = 0) = open("mineCoupon", flag)

    fun toTopicListActivity(topicId: Any?) = open("topicList", 0, "topicId" to topicId)

    fun toGuessLikeCommentListActivity(contentId: String?) = open("guessLikeCommentList", 0, "contentId" to contentId)
}
