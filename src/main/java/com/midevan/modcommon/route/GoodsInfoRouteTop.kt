/*
 * A plain-function entry to Context.goodsInfoRoute that passes only the goods id and extra flag.
 */
package com.midevan.modcommon.route

import android.content.Context

fun goodsInfoRoute(appContext: Context, goodsId: String, extraFlag: Int) {
    appContext.goodsInfoRoute(goodsId, extraFlag = extraFlag)
}
