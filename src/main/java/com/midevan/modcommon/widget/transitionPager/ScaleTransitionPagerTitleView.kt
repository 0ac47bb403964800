/*
 * The parent class handles the colour transition, and these overrides add a matching scale.
 * Entering maps 0..1 onto minScale..1 and leaving maps 0..1 onto 1..minScale. With 0.8, entering
 * at 0.5 gives 0.9 and leaving at 0.25 gives 0.95. A changed minScale takes effect at the next
 * callback.
 */
package com.midevan.modcommon.widget.transitionPager

import android.content.Context
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/** A title that grows to full size as its page comes in and shrinks to [minScale] as it leaves. */
class ScaleTransitionPagerTitleView(context: Context) : ColorTransitionPagerTitleView(context) {
    var minScale = 0.8f

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        super.onEnter(index, totalCount, enterPercent, leftToRight)
        scale(minScale + (1f - minScale) * enterPercent)
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        super.onLeave(index, totalCount, leavePercent, leftToRight)
        scale(1f + (minScale - 1f) * leavePercent)
    }

    private fun scale(s: Float) {
        scaleX = s
        scaleY = s
    }
}
