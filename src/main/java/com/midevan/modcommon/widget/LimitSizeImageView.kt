/*
 * Image view whose measured height is always its offered width times ratio, ignoring the height
 * spec. loadFeedUrl sets the ratio, requests a new layout, then loads the url.
 */
package com.midevan.modcommon.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.midevan.modcommon.utils.load

/** A feed cover whose height follows the card width: 4:3 for images, 3:4 for video covers. */
class LimitSizeImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {
    private var ratio = 0.75f

    fun loadFeedUrl(url: String?, isImage: Boolean) {
        // For example, a view 300 px wide measures 225 px tall for an image and 400 px tall for a
        // video cover.
        ratio = if (isImage) 0.75f else 4f / 3f
        requestLayout()
        load(url)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = MeasureSpec.getSize(widthMeasureSpec)
        setMeasuredDimension(w, (w * ratio).toInt())
    }
}
