/*
 * Builds one SpannableStringBuilder for a TextView. add appends a piece and marks where it starts,
 * and each styling call spans from that mark to the current end. show puts the text into the view.
 * If any piece is clickable, show also turns on link movement so taps reach the spans.
 */
package com.midevan.modcommon.utils

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt

/** Builds styled text piece by piece; each setter styles the piece added last. */
class SpannableHelper private constructor(private val view: TextView) {

    private val builder = SpannableStringBuilder()
    private var start = 0
    private var hasClick = false

    val spannable: CharSequence get() = builder

    fun add(text: CharSequence?): SpannableHelper {
        // The mark moves on every add, so a piece can no longer be styled once another piece has
        // been added.
        start = builder.length
        builder.append(text ?: "")
        return this
    }

    /**
     * EXCLUSIVE_EXCLUSIVE keeps text appended later from taking on this piece's style.
     */
    private fun span(what: Any) = apply { builder.setSpan(what, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }

    fun setTextColor(@ColorInt color: Int) = span(ForegroundColorSpan(color))

    fun setTextBold(bold: Boolean) = if (bold) span(StyleSpan(Typeface.BOLD)) else this

    fun enabledTextBold() = setTextBold(true)

    fun enabledUnderline() = span(UnderlineSpan())

    fun setClick(action: (View) -> Unit): SpannableHelper {
        hasClick = true
        // Colour spans already on the piece are read now, so setTextColor must come before
        // setClick for its colour to win.
        val colors = builder.getSpans(start, builder.length, ForegroundColorSpan::class.java)
        return span(object : ClickableSpan() {
            override fun onClick(widget: View) = action(widget)

            override fun updateDrawState(ds: TextPaint) {
                // super is not called, so the default link colour and underline are not applied.
                // With no colour span, the link takes the view's current text colour.
                if (colors.isEmpty()) ds.color = view.currentTextColor
            }
        })
    }

    fun show() {
        view.text = builder
        if (hasClick) {
            view.movementMethod = LinkMovementMethod.getInstance()
            // A zero highlight colour stops a tapped span from flashing a background.
            view.highlightColor = 0
        }
    }

    companion object {
        @JvmStatic
        fun <T : TextView> bind(view: T) = SpannableHelper(view)
    }
}
