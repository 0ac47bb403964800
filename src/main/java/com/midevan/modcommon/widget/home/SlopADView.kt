/*
 * A full-size FrameLayout holding one ImageView anchored at the bottom end. The image comes from a
 * URL loaded with Glide, and a click on it runs a caller-supplied action.
 */
package com.midevan.modcommon.widget.home

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide

/** The floating ad: a small image at the lower right, over the page. */
class SlopADView(context: Context) : FrameLayout(context) {
    private val adIv = ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_CENTER }

    init {
        // dp are converted to px. At density 3 the image is 216 px square with 48 px margins, and
        // the bottom margin is six times that (288 px), which lifts it well above the bottom edge.
        val size = (72 * resources.displayMetrics.density).toInt()
        val margin = (16 * resources.displayMetrics.density).toInt()
        addView(adIv, LayoutParams(size, size, Gravity.END or Gravity.BOTTOM).apply {
            setMargins(margin, margin, margin, margin * 6)
        })
    }

    fun setADImageUrl(url: String?) {
        Glide.with(adIv).load(url).into(adIv)
    }

    fun setAdClickAction(action: () -> Unit) {
        // Setting a new action replaces the previous listener.
        adIv.setOnClickListener { action() }
    }
}
