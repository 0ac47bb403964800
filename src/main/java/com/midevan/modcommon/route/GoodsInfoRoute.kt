package com.midevan.modcommon.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.midevan.modmine.BuildConfig

/** Goods detail is not a page of this app: it opens through the app's scheme. */
fun Context.goodsInfoRoute(goodsId: String?, promType: Int? = null, promId: String? = null, extraFlag: Int = 0) {
    val uri = Uri.parse("${BuildConfig.SCHEME}://goods/detail").buildUpon()
        .appendQueryParameter("goodsId", goodsId ?: "")
    promType?.let { uri.appendQueryParameter("promType", it.toString()) }
    promId?.let { uri.appendQueryParameter("promId", it) }
    startActivity(Intent(Intent.ACTION_VIEW, uri.build()).setPackage(packageName).addFlags(extraFlag))
}
