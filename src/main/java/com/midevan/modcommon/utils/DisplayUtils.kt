/*
 * Gives the screen width in pixels and the status bar height, both read from a Context's
 * resources.
 */
package com.midevan.modcommon.utils

import android.annotation.SuppressLint
import android.content.Context

object DisplayUtils {
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @SuppressLint("InternalInsetResource", "DiscouragedApi")
    fun getStatusBarHeight(context: Context?): Int {
        val res = (context ?: ApplicationUtils.appContext).resources
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        // An id of 0 means the system dimen was not found, so the height is 0. A null context
        // falls back to appContext.
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }
}
