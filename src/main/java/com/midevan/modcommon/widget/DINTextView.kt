/*
 * Open TextView base that, after its attributes are read, switches to the bold condensed
 * sans-serif system family. This overrides an XML typeface, and subclasses inherit it.
 */
package com.midevan.modcommon.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** TextView for digits (the DIN font asset is not shipped; a condensed system face stands in). */
open class DINTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    init {
        typeface = Typeface.create("sans-serif-condensed", Typeface.BOLD)
    }
}
