package com.midevan.modcommon.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.midevan.modmine.BuildConfig

/** After-sale detail is not a page of this app: it opens through the app's scheme. */
fun afterSaleDetail(context: Context, orderId: String, afterSaleId: String? = null) {
    val uri = Uri.parse("${BuildConfig.SCHEME}://afterSale/detail").buildUpon()
        .appendQueryParameter("orderId", orderId)
    afterSaleId?.let { uri.appendQueryParameter("afterSaleId", it) }
    context.startActivity(
        Intent(Intent.ACTION_VIEW, uri.build()).setPackage(context.packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )
}
