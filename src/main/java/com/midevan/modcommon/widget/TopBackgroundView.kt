/*
 * Centre-cropped image view that is moved up by translation only, so its layout slot and its
 * neighbours stay where they are. clearBackgroundDrawable shows the given resource, or clears the
 * image with the default 0. setBackgroundUrl delegates to the shared load extension.
 */
package com.midevan.modcommon.widget

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import com.midevan.modcommon.utils.load

/** A page's top background picture, drawn [setOffset] px higher than its place. */
class TopBackgroundView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {
    init {
        scaleType = ScaleType.CENTER_CROP
    }

    fun setOffset(offset: Int) {
        translationY = -offset.toFloat()
    }

    fun clearBackgroundDrawable(@DrawableRes res: Int = 0) {
        if (res == 0) setImageDrawable(null) else setImageResource(res)
    }

    fun setBackgroundUrl(url: String?) = load(url)
}
