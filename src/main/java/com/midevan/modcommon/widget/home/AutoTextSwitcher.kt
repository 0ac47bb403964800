/*
 * TextSwitcher that cycles through a list of strings. setTexts shows the first string at once.
 * When there are several, a runnable that posts itself again moves one step every 3 seconds and
 * wraps round. The factory makes single-line, ellipsized TextViews, and the size and colour
 * helpers apply to every child.
 */
package com.midevan.modcommon.widget.home

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextSwitcher
import android.widget.TextView

/** A TextSwitcher that shows its texts one after another, every [interval] ms while attached. */
open class AutoTextSwitcher @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextSwitcher(context, attrs) {
    private var texts: List<String> = listOf()
    var currentIndex = 0
        private set
    private val interval = 3000L
    private val next = Runnable { showNext(currentIndex + 1) }

    init {
        setFactory {
            TextView(context).apply {
                layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
                gravity = Gravity.CENTER_VERTICAL
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
            }
        }
    }

    protected fun setTexts(list: List<String>) {
        texts = list
        showNext(0)
    }

    private fun showNext(index: Int) {
        // Clears any pending step first, so resetting the list never leaves two timers running.
        removeCallbacks(next)
        if (texts.isEmpty()) {
            setCurrentText("")
            return
        }
        // For example, step 3 with three texts shows the first one again.
        currentIndex = index % texts.size
        // Index 0 swaps the text without the switch animation; later steps animate.
        if (index == 0) setCurrentText(texts[0]) else setText(texts[currentIndex])
        if (texts.size > 1) postDelayed(next, interval)
    }

    fun currentText(): String = texts.getOrNull(currentIndex) ?: ""

    fun setTextSize(size: Float) = forEachText { it.setTextSize(TypedValue.COMPLEX_UNIT_SP, size) }

    fun setChildTextColor(color: Int) = forEachText { it.setTextColor(color) }

    private fun forEachText(action: (TextView) -> Unit) {
        for (i in 0 until childCount) (getChildAt(i) as? TextView)?.let(action)
    }

    override fun onDetachedFromWindow() {
        // Once the timer stops here, the cycle resumes only when setTexts is called again.
        removeCallbacks(next)
        super.onDetachedFromWindow()
    }
}
