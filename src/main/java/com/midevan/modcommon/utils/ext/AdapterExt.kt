/*
 * Extensions for BaseQuickAdapter lists and RecyclerView setup. Item clicks and child clicks go
 * through noRepeat, which keeps its own last-run time for each listener. loadOrAddData feeds one
 * page of results into the adapter. It then updates both the SmartRefreshLayout's refresh and
 * load-more state and the adapter's own load-more module, so either paging style ends correctly.
 */
package com.midevan.modcommon.utils.ext

import android.os.SystemClock
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.scwang.smart.refresh.layout.SmartRefreshLayout

private fun noRepeat(interval: Long, block: (BaseQuickAdapter<*, *>, View, Int) -> Unit): (BaseQuickAdapter<*, *>, View, Int) -> Unit {
    // The returned lambda captures this value, so each listener throttles on its own clock; 0
    // means nothing has run yet.
    var last = 0L
    return { adapter, view, position ->
        val now = SystemClock.elapsedRealtime()
        // With an interval of 500, taps at 1000 and 1300 ms run only the first, and a tap at 1500
        // runs again.
        if (last == 0L || now - last >= interval) {
            last = now
            block(adapter, view, position)
        }
    }
}

fun BaseQuickAdapter<*, *>.setOnItemClickNoRepeat(interval: Long = 500L, block: (adapter: BaseQuickAdapter<*, *>, view: View, position: Int) -> Unit) {
    val click = noRepeat(interval, block)
    setOnItemClickListener { adapter, view, position -> click(adapter, view, position) }
}

fun BaseQuickAdapter<*, *>.setOnItemChildClickNoRepeat(interval: Long = 500L, block: (adapter: BaseQuickAdapter<*, *>, view: View, position: Int) -> Unit) {
    val click = noRepeat(interval, block)
    setOnItemChildClickListener { adapter, view, position -> click(adapter, view, position) }
}

/**
 * Page 1 replaces the adapter's data, later pages append. A page with no items besides the
 * [topBannerCount] leading banner entries (page 1 only) ends loading more.
 */
fun <T> BaseQuickAdapter<T, *>.loadOrAddData(
    list: List<T>,
    page: Int,
    refreshLayout: SmartRefreshLayout? = null,
    enableLoadMore: Boolean = false,
    topBannerCount: Int = 0
) {
    if (page == 1) setList(list) else addData(list)
    // On page 1 the leading banner entries do not count, so 3 items with topBannerCount 3 end
    // paging. Later pages end only when they are empty.
    val isEnd = list.size - (if (page == 1) topBannerCount else 0) <= 0
    refreshLayout?.apply {
        finishRefresh()
        // A page that has items re-enables load more, undoing an earlier no-more-data state.
        if (isEnd) finishLoadMoreWithNoMoreData() else {
            finishLoadMore()
            setNoMoreData(false)
        }
    }
    // The adapter's own load-more module is updated only when asked to be and only if the adapter
    // has such a module.
    if (enableLoadMore && this is LoadMoreModule) {
        if (isEnd) loadMoreModule.loadMoreEnd() else loadMoreModule.loadMoreComplete()
    }
}

/** Sets the layout manager and adapter; [paddingStart] and [paddingEnd] (dp) pad the list's ends. */
fun RecyclerView.init(
    layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(context),
    adapter: RecyclerView.Adapter<*>,
    paddingStart: Int = 0,
    paddingEnd: Int = 0
) {
    this.layoutManager = layoutManager
    this.adapter = adapter
    if (paddingStart != 0 || paddingEnd != 0) {
        // Only the start and end padding are replaced, converted from dp. clipToPadding false lets
        // items scroll through that padding.
        setPaddingRelative(paddingStart.toFloat().dp(context), paddingTop, paddingEnd.toFloat().dp(context), paddingBottom)
        clipToPadding = false
    }
}
