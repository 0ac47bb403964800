/*
 * operateRoute does nothing for a null context and otherwise hands the model to
 * Context.operateRoute. kingKongRoute ignores entries whose url is empty.
 */
package com.midevan.modcommon.route

import android.content.Context
import com.midevan.libroute.RouteHelper
import com.midevan.modcommon.entry.home.BaseOperateModel
import com.midevan.modcommon.entry.home.HomeKingKongModel

fun operateRoute(context: Context?, model: BaseOperateModel) {
    context?.operateRoute(model)
}

/** A king-kong entry opens its url as a web page. */
fun kingKongRoute(context: Context, model: HomeKingKongModel) {
    if (model.url.isNotEmpty()) RouteHelper.toWebActivity(url = model.url)
}
