package com.midevan.modcommon.route

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.midevan.modmine.BuildConfig

fun goodsInfoRoute(appContext: Context, goodsId: String, extraFlag: Int) {
    val uri = Uri.parse("${BuildConfig.SCHEME}://goods/detail").buildUpon().appendQueryParameter("goodsId", goodsId)
    appContext.startActivity(Intent(Intent.ACTION_VIEW, uri.build()).addFlags(extraFlag))
}
