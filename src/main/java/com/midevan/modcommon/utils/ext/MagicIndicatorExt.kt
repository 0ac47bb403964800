/*
 * Builds a MagicIndicator tab strip for a ViewPager: a CommonNavigator whose adapter makes one
 * title view per string. Titles change colour or scale according to type, and no indicator line is
 * drawn. ViewPagerHelper forwards the pager's scrolling to the strip, so the titles follow swipes.
 * Clicking a title sets the pager's page, and a separate listener passes page selections to
 * onPageSelected.
 */
package com.midevan.modcommon.utils.ext

import android.content.Context
import androidx.viewpager.widget.ViewPager
import com.midevan.modcommon.R
import com.midevan.modcommon.widget.transitionPager.ScaleTransitionPagerTitleView
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/** How the titles of [bindViewPager] change with the page. */
enum class MagicIndicatorType { COLOR, SCALE }

/** A title per page of [viewPager]; a tap on a title shows its page, and [onPageSelected] hears each page change. */
fun MagicIndicator.bindViewPager(
    viewPager: ViewPager,
    titles: List<String>,
    isAdjustMode: Boolean = true,
    type: MagicIndicatorType = MagicIndicatorType.COLOR,
    onPageSelected: (Int) -> Unit = {},
) {
    navigator = CommonNavigator(context).apply {
        // In adjust mode the titles share the strip's width instead of scrolling.
        this.isAdjustMode = isAdjustMode
        adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = titles.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView =
                (if (type == MagicIndicatorType.SCALE) ScaleTransitionPagerTitleView(context) else ColorTransitionPagerTitleView(context)).apply {
                    text = titles[index]
                    textSize = 18f
                    // Colour resources are resolved to colour values here through the color
                    // extension.
                    normalColor = R.color.textSecondColor.color(context)
                    selectedColor = R.color.textPrimaryColor.color(context)
                    // Tapping a title sets the page; the colour or scale change then follows
                    // through ViewPagerHelper.
                    setOnClickListener { viewPager.currentItem = index }
                }

            // Returning null draws no indicator under the titles.
            override fun getIndicator(context: Context): IPagerIndicator? = null
        }
    }
    ViewPagerHelper.bind(this, viewPager)
    // This listener is added next to ViewPagerHelper's, and every call to bindViewPager adds
    // another one.
    viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) = onPageSelected(position)
    })
}
