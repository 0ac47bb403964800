/*
 * Offsets are computed from the span index that StaggeredGridLayoutManager gave each view, because
 * in a staggered grid the column cannot be derived from the adapter position. onDraw optionally
 * paints one colour under all items so the gaps show it.
 */
package com.midevan.modcommon.widget.itemdecoration

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Gaps of a staggered grid: [spacing] between columns and rows, [topSpacing]/[bottomSpacing] above
 * and below each item, the outer edges too when [includeEdge]; [bgColor] (if set) fills behind the
 * items. A [spanCount] of 0 takes the layout manager's. Full-span items (headers, footers) get none.
 */
class StaggeredGridItemDecoration(
    private val spanCount: Int,
    private val spacing: Int = 0,
    private val topSpacing: Int = 0,
    private val bottomSpacing: Int = 0,
    private val includeEdge: Boolean = false,
    private val bgColor: Int = 0
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Views whose layout params are not staggered-grid params get no offset at all.
        val lp = view.layoutParams as? StaggeredGridLayoutManager.LayoutParams ?: return
        if (lp.isFullSpan) return
        // With no StaggeredGridLayoutManager attached, a single span is assumed.
        val spans = if (spanCount > 0) spanCount else (parent.layoutManager as? StaggeredGridLayoutManager)?.spanCount ?: 1
        val column = lp.spanIndex
        if (includeEdge) {
            // With edges, for 2 spans and 20 px: column 0 gets left 20 and right 10, and column 1
            // gets left 10 and right 20. Every gap, outer ones included, is then 20.
            outRect.left = spacing - column * spacing / spans
            outRect.right = (column + 1) * spacing / spans
        } else {
            // Without edges, for 2 spans and 20 px: column 0 gets 0/10 and column 1 gets 10/0.
            outRect.left = column * spacing / spans
            outRect.right = spacing - (column + 1) * spacing / spans
        }
        outRect.top = topSpacing
        // The vertical gap between two rows is the bottom offset plus the top offset of the item
        // below, that is spacing + bottomSpacing + topSpacing. includeEdge adds nothing at the
        // very top.
        outRect.bottom = spacing + bottomSpacing
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // A value of 0 means no fill. The colour covers the whole canvas before the children draw,
        // so it appears only in the gaps.
        if (bgColor != 0) c.drawColor(bgColor)
    }
}
