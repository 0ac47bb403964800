/*
 * FragmentPagerAdapter asks the callback for a fragment only when none exists yet for that
 * position. The page count always comes from the callback. Every page has the same width fraction.
 */
package com.midevan.modcommon.widget.viewpager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/** Pages from [cb]; only the shown page is resumed, so onResume/onPause mean "page visible". */
class BaseFragmentPagerAdapter(fm: FragmentManager, private val cb: OnRegisterFragmentCallBack) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * This is the fraction of the pager's width each page takes: 1 is full width, and 0.5 shows
     * two pages side by side. Set it before the pager lays out.
     */
    private var pageWidth = 1f

    interface OnRegisterFragmentCallBack {
        fun createFragment(position: Int): Fragment
        fun size(): Int
    }

    fun setPageWidth(width: Float) {
        pageWidth = width
    }

    override fun getItem(position: Int): Fragment = cb.createFragment(position)

    override fun getCount(): Int = cb.size()

    override fun getPageWidth(position: Int): Float = pageWidth
}
