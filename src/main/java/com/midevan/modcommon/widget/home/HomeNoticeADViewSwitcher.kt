/*
 * Keeps the notice models alongside the titles given to the base switcher, one per index. A tap
 * anywhere on the view routes the model at currentIndex. A null title shows as blank.
 */
package com.midevan.modcommon.widget.home

import android.content.Context
import android.util.AttributeSet
import com.midevan.modcommon.entry.home.HomeOperateBannerModel
import com.midevan.modcommon.route.operateRoute

/** The notice bar: rotates the notice ads' titles; a tap routes the one shown. */
class HomeNoticeADViewSwitcher @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AutoTextSwitcher(context, attrs) {
    private var notices: List<HomeOperateBannerModel> = listOf()

    init {
        setOnClickListener { notices.getOrNull(currentIndex)?.let { context.operateRoute(it) } }
    }

    fun setData(list: List<HomeOperateBannerModel>) {
        notices = list
        setTexts(list.map { it.title ?: "" })
    }
}
