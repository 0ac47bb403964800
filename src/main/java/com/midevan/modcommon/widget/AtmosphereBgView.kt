package com.midevan.modcommon.widget

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import com.midevan.modcommon.R
import com.midevan.modcommon.utils.load

/** Top background of an atmosphere page: a default drawable, or an image from the server, shifted up by an offset. */
class AtmosphereBgView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    init {
        scaleType = ScaleType.CENTER_CROP
    }

    fun setOffset(offset: Int) {
        translationY = -offset.toFloat()
    }

    fun clearBackgroundDrawable(@DrawableRes res: Int = R.drawable.ic_nbyx_store_bg1) {
        setImageResource(res)
    }

    fun setBackgroundUrl(url: String?) {
        load(url)
    }
}
