/*
 * View helpers: a throttled click listener, dp-to-pixel and colour-resource conversion,
 * colour-string parsing with a default, and a network check. Conversions use appContext when no
 * Context is given, and the @JvmName functions forward to the extensions.
 */
package com.midevan.modcommon.utils.ext

import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.SystemClock
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.midevan.modcommon.utils.ApplicationUtils

private const val CLICK_INTERVAL = 500L

/** A click listener that ignores clicks coming within [interval] ms of the last one it ran. */
fun View.clickNoRepeat(interval: Long = CLICK_INTERVAL, action: (View) -> Unit) {
    // The listener keeps its own last-run time, so each view throttles independently; 0 means
    // nothing has run yet.
    var last = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (last == 0L || now - last >= interval) {
            last = now
            action(it)
        }
    }
}

fun Float.dp(context: Context? = null): Int =
    (this * (context ?: ApplicationUtils.appContext).resources.displayMetrics.density + 0.5f).toInt()

@JvmName("dpOf")
fun dp(value: Float, context: Context? = null): Int = value.dp(context)

fun Int.color(context: Context? = null): Int = ContextCompat.getColor(context ?: ApplicationUtils.appContext, this)

@JvmName("colorOf")
fun color(@ColorRes id: Int, context: Context? = null): Int = id.color(context)

/** The colour a "#RRGGBB" string names, or [default] when it is empty or not a colour. */
fun String?.parseColor(default: Int = Color.WHITE): Int =
    if (isNullOrEmpty()) default else runCatching { Color.parseColor(this) }.getOrDefault(default)

@JvmName("parseColorOf")
fun parseColor(color: String?, default: Int): Int = color.parseColor(default)

@Suppress("DEPRECATION")
fun isOpenNetwork(): Boolean {
    val cm = ApplicationUtils.appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // Only an active network that reports itself connected counts. With no active network the
    // result is false.
    return cm.activeNetworkInfo?.isConnected == true
}
