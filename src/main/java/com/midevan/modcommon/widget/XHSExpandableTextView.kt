/*
 * Folds long text to three lines with a tappable open suffix, and toggles to the full text with a
 * close suffix. setOriginalText stores the text and resets it to folded. render measures the text
 * with a StaticLayout at the content width and rebuilds what is displayed. The suffix is a
 * ClickableSpan that flips expanded and renders again; taps reach it because LinkMovementMethod is
 * installed.
 */
package com.midevan.modcommon.widget

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/** Text folded to [maxFoldLines] lines with an "open" suffix, unfolded with a "close" suffix; it measures its own width. */
class XHSExpandableTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    private var originalText: CharSequence = ""
    private var openSuffix = " 展开"
    private var closeSuffix = " 收起"
    private var openSuffixColor = Color.WHITE
    private var closeSuffixColor = Color.WHITE
    private var closeInNewLine = false
    private var expanded = false
    private val maxFoldLines = 3

    fun setHasAnimation(has: Boolean) {}
    fun setCloseInNewLine(newLine: Boolean) { closeInNewLine = newLine }
    fun setOpenSuffix(suffix: String) { openSuffix = suffix }
    fun setCloseSuffix(suffix: String) { closeSuffix = suffix }
    fun setOpenSuffixColor(color: Int) { openSuffixColor = color }
    fun setCloseSuffixColor(color: Int) { closeSuffixColor = color }

    fun setOriginalText(text: CharSequence) {
        originalText = text
        expanded = false
        movementMethod = LinkMovementMethod.getInstance()
        // Before the first layout the width is 0, so rendering waits for a posted run, when a real
        // width exists.
        if (width > 0) render() else post { render() }
    }

    private fun suffix(label: String, color: Int) = SpannableStringBuilder(label).apply {
        setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                expanded = !expanded
                render()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = color
            }
        }, 0, label.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun render() {
        val w = width - paddingLeft - paddingRight
        // With no content width yet, the full text is shown unfolded.
        if (w <= 0) {
            text = originalText
            return
        }
        @Suppress("DEPRECATION")
        val layout = StaticLayout(originalText, paint, w, android.text.Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false)
        text = when {
            // Text that fits in three lines gets no suffix at all.
            layout.lineCount <= maxFoldLines -> originalText
            expanded -> SpannableStringBuilder(originalText).append(if (closeInNewLine) "\n" else "").append(suffix(closeSuffix, closeSuffixColor))
            else -> {
                // Cuts before the end of the third line to leave room for the ellipsis and suffix.
                // For example, a line end of 60 and a 3-character suffix keep 56 characters;
                // coerceAtLeast stops very short text from giving a negative end.
                val end = (layout.getLineEnd(maxFoldLines - 1) - openSuffix.length - 1).coerceAtLeast(0)
                SpannableStringBuilder(originalText.subSequence(0, end)).append("…").append(suffix(openSuffix, openSuffixColor))
            }
        }
    }
}
