package com.midevan.modcommon.route

import android.content.Context
import com.midevan.libroute.RouteHelper

/** Goods detail is not a page of this app: it opens through the app's scheme. */
fun Context.goodsInfoRoute(goodsId: String?, promType: Int? = null, promId: String? = null, extraFlag: Int = 0) =
    RouteHelper.open("goodsDetail", extraFlag, "goodsId" to (goodsId ?: ""), "promType" to promType, "promId" to promId)
