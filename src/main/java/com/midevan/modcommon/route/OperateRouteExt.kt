/*
 * Maps an operate slot's jump type to a destination, passing jumpValue as the url, the goods id or
 * the search argument.
 */
package com.midevan.modcommon.route

import android.content.Context
import com.midevan.libroute.RouteHelper
import com.midevan.modcommon.entry.home.BaseOperateModel

/** Opens an operate slot's jump: 1 web page, 2 goods detail, 3 search results. */
fun Context.operateRoute(model: BaseOperateModel) {
    // A null jumpValue opens nothing, and so does any jumpType other than 1, 2 or 3.
    val value = model.jumpValue ?: return
    when (model.jumpType) {
        1 -> RouteHelper.toWebActivity(url = value)
        2 -> goodsInfoRoute(value)
        3 -> RouteHelper.toSearchResultsActivity(value, null)
    }
}
