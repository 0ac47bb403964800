/*
 * Each time scrolling settles to idle, this layout manager recomputes its span assignments and has
 * the RecyclerView passed in redo its item decorations, so item offsets match the new spans.
 */
package com.midevan.modcommon.widget

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/** Staggered grid that re-lays spans and decorations whenever scrolling stops, so gaps close up. */
class AutoInvalidateItemStaggeredGridLayoutManager(spanCount: Int, orientation: Int, private val rv: RecyclerView) :
    StaggeredGridLayoutManager(spanCount, orientation) {
    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            invalidateSpanAssignments()
            rv.invalidateItemDecorations()
        }
    }
}
