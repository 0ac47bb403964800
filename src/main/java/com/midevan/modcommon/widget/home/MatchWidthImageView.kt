/*
 * onMeasure takes the size of the width spec and derives the height from the drawable's intrinsic
 * proportions. It falls back to normal measuring when there is nothing to scale by.
 */
package com.midevan.modcommon.widget.home

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** ImageView that takes its width and a height keeping the image's aspect ratio. */
class MatchWidthImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val d = drawable
        // With no drawable or a non-positive intrinsic width, the division below cannot be done,
        // so the default measuring is used.
        if (d == null || d.intrinsicWidth <= 0) return super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // The multiplication comes first to keep integer precision. For example, width 1080 and a
        // 750×500 image give 1080·500/750 = 720; the height spec is ignored.
        setMeasuredDimension(width, width * d.intrinsicHeight / d.intrinsicWidth)
    }
}
