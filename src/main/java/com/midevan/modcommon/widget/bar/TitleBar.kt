/*
 * Frame that holds a back glyph 48 dp wide at the start edge and a title, and is at least 44 dp
 * tall. The title is centred across the whole bar, not just the space beside the back glyph. Back
 * does nothing until setOnBackClickListener supplies a listener.
 */
package com.midevan.modcommon.widget.bar

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.midevan.modcommon.utils.ext.dp

/** The activities' title bar: a back button and a centred title. */
class TitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val backView = TextView(context).apply {
        text = "‹"
        textSize = 24f
        gravity = Gravity.CENTER
    }

    private val titleView = TextView(context).apply {
        textSize = 17f
        gravity = Gravity.CENTER
    }

    init {
        addView(backView, LayoutParams(48f.dp(context), LayoutParams.MATCH_PARENT))
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
        minimumHeight = 44f.dp(context)
    }

    fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    fun setOnBackClickListener(listener: OnClickListener) {
        backView.setOnClickListener(listener)
    }
}
