/*
 * Measures as wide as offered and exactly the status bar height from DisplayUtils, ignoring the
 * height spec it is given.
 */
package com.midevan.modcommon.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.midevan.modcommon.utils.DisplayUtils

/** A view as tall as the status bar. */
class StatusBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), DisplayUtils.getStatusBarHeight(context))
    }
}
