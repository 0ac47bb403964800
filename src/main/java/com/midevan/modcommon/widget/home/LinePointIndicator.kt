/*
 * A page indicator view that draws one rounded bar for each page, scaled from its own height.
 * onPageSelected stores the page count and the current index and requests a redraw. onDraw then
 * lays the bars out left to right from those two values. startSmooth and stopSmooth only set the
 * smooth flag.
 */
package com.midevan.modcommon.widget.home

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** A short bar per page, the current one long and dark; [startSmooth] while the banner plays on its own. */
class LinePointIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    var count = 0
        private set
    var current = 0
        private set
    var smooth = false
        private set

    fun onPageSelected(len: Int, index: Int) {
        count = len
        current = index
        invalidate()
    }

    fun startSmooth() {
        smooth = true
    }

    fun stopSmooth() {
        smooth = false
    }

    override fun onDraw(canvas: Canvas) {
        // With zero or one page nothing is drawn, so a single-image banner shows no indicator.
        if (count <= 1) return
        val h = height.toFloat()
        val dot = h * 4
        // The start x leaves room for count + 2 bar slots because the current bar is three dots
        // wide. For example, height 4 and width 200 with 3 pages give dot 16, so x = (200 −
        // 5·20)/2 = 50.
        var x = (width - (count + 2) * (dot + h)) / 2
        for (i in 0 until count) {
            val w = if (i == current) dot * 3 else dot
            paint.color = if (i == current) Color.parseColor("#FF6A00") else Color.parseColor("#33000000")
            canvas.drawRoundRect(x, 0f, x + w, h, h / 2, h / 2, paint)
            // The gap after each bar equals the view height.
            x += w + h
        }
    }
}
