/*
 * setData hands the search words to AutoTextSwitcher's setTexts, and getSearchKey reads back
 * whichever word is on display at that moment.
 */
package com.midevan.modcommon.widget.home

import android.content.Context
import android.util.AttributeSet

/** The rotating search words of the search bar. */
class TipTextViewSwitcher @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AutoTextSwitcher(context, attrs) {

    fun setData(keys: List<String>) = setTexts(keys)

    fun getSearchKey(): String = currentText()
}
