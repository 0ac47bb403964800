/*
 * Horizontal row rebuilt from scratch on each setSrcs call. Each of the first three urls gets an
 * equal weighted share of the width. Taps read the listener at tap time, so
 * setItemImgClickListener may be called afterwards.
 */
package com.midevan.modcommon.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.midevan.modcommon.utils.load

/** A row of up to three equal goods images; a tap reports the image's url. */
class FitMSImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private var listener: ((url: String?) -> Unit)? = null

    fun setSrcs(urls: List<String>?) {
        removeAllViews()
        urls?.take(3)?.forEach { url ->
            addView(ImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                load(url)
                setOnClickListener { listener?.invoke(url) }
            }, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f).apply { marginEnd = 8 })
        }
    }

    fun setItemImgClickListener(listener: (url: String?) -> Unit) {
        this.listener = listener
    }
}
