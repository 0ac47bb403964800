/*
 * Fragments are served from the fixed list by index and the count is the list size. Changing the
 * list requires notifyDataSetChanged before the pager will see it.
 */
package com.midevan.modcommon.widget.viewpager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/** Pager of fixed fragments; only the current page is resumed. */
class BaseFragmentViewPagerAdapter(fm: FragmentManager, private val fragments: List<Fragment>) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount() = fragments.size

    override fun getItem(position: Int) = fragments[position]
}
