package com.midevan.modcommon.route

import android.content.Context
import com.midevan.libroute.RouteHelper

/** After-sale detail is not a page of this app: it opens through the app's scheme. */
fun afterSaleDetail(context: Context, orderId: String, afterSaleId: String? = null) =
    RouteHelper.open("afterSaleDetail", 0, "orderId" to orderId, "afterSaleId" to afterSaleId)
