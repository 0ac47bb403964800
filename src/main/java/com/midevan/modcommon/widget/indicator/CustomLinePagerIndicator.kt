/*
 * Adds a one-colour setter to the line indicator. The colour goes to setColors, and invalidate
 * repaints the line straight away.
 */
package com.midevan.modcommon.widget.indicator

import android.content.Context
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/** Line indicator of the home tab strip, recoloured from the ui config. */
class CustomLinePagerIndicator(context: Context?) : LinePagerIndicator(context) {
    fun setPaintColor(color: Int) {
        setColors(color)
        invalidate()
    }
}
