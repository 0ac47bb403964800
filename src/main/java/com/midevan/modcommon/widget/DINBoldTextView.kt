/*
 * Applies the default bold typeface after the superclass has read its attributes, which overrides
 * any XML typeface; code can still replace it later.
 */
package com.midevan.modcommon.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** Number text in a bold face. */
class DINBoldTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    init {
        typeface = Typeface.DEFAULT_BOLD
    }
}
