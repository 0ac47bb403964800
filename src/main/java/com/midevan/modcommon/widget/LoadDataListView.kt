/*
 * Stacks a RecyclerView inside a StatusLayout inside a SmartRefreshLayout, and drives paging
 * through a suspend loader run in the view model's scope. Configure it with the fluent setters and
 * buildSuspend, then call loadData. Pull-to-refresh reloads page 1, and load-more asks for the
 * page after the last successful one. Page 1 replaces the adapter's list and later pages are
 * appended; then the status view and footer are updated.
 */
package com.midevan.modcommon.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lishang.library.statuslayout.StatusLayout
import com.midevan.modcommon.R
import com.midevan.modcommon.base.BaseViewModel
import com.midevan.modcommon.utils.ALog
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** A paged list: pull to refresh, load more, and the loading, empty and error states; pages count from 1. */
class LoadDataListView<T> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /** When the last page is reached: on an empty page, or on a page shorter than [pageSize]. */
    enum class PagingStrategy { BY_EMPTY_DATA, BY_PAGE_SIZE }

    val refreshLayout = SmartRefreshLayout(context)
    val statusLayout = StatusLayout(context)
    val recyclerView = RecyclerView(context)
    var pageSize = 10
    /**
     * Last page that loaded successfully. It stays 0 until the first success, so a load-more
     * before then asks for page 1.
     */
    private var page = 0
    private var adapter: BaseQuickAdapter<T, *>? = null
    private var strategy = PagingStrategy.BY_EMPTY_DATA
    private var beforeLoad: (() -> Unit)? = null
    private var viewModel: BaseViewModel? = null
    private var loader: (suspend (page: Int, pageSize: Int) -> List<T>?)? = null
    private var job: Job? = null

    init {
        statusLayout.setLoadingView(R.layout.layout_load_data_loading)
        statusLayout.setEmptyView(R.layout.layout_load_data_empty)
        statusLayout.setErrorView(R.layout.layout_load_data_error)
        statusLayout.bindDataView(recyclerView)
        refreshLayout.setRefreshContent(statusLayout)
        refreshLayout.setRefreshFooter(ClassicsFooter(context))
        addView(refreshLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        refreshLayout.setOnRefreshListener { load(1) }
        refreshLayout.setOnLoadMoreListener { load(page + 1) }
    }

    fun setLayoutManager(layoutManager: RecyclerView.LayoutManager) = apply { recyclerView.layoutManager = layoutManager }

    fun addItemDecoration(decoration: RecyclerView.ItemDecoration) = apply { recyclerView.addItemDecoration(decoration) }

    fun setAdapter(adapter: BaseQuickAdapter<T, *>) = apply {
        this.adapter = adapter
        recyclerView.adapter = adapter
    }

    fun setPagingStrategy(strategy: PagingStrategy) = apply { this.strategy = strategy }

    fun setBeforeLoadListener(listener: () -> Unit) = apply { beforeLoad = listener }

    fun buildSuspend(vm: BaseViewModel, loader: suspend (page: Int, pageSize: Int) -> List<T>?) = apply {
        viewModel = vm
        this.loader = loader
    }

    /** Loads page 1, showing the loading state while the list is empty. */
    fun loadData() {
        if (adapter?.data.isNullOrEmpty()) statusLayout.showStatus(StatusLayout.Status.LOADING)
        load(1)
    }

    private fun load(pageNum: Int) {
        // Does nothing until buildSuspend has supplied both the view model and the loader.
        val vm = viewModel ?: return
        val load = loader ?: return
        // Only page-1 loads cancel the previous job, so a refresh overrides a running load-more,
        // but a load-more does not stop a refresh.
        if (pageNum == 1) job?.cancel()
        beforeLoad?.invoke()
        job = vm.viewModelScope.launch {
            val res = try {
                load(pageNum, pageSize)
            } catch (e: CancellationException) {
                // Cancellation is rethrown, so a superseded load ends quietly without showing the
                // error state.
                throw e
            } catch (e: Throwable) {
                ALog.e(e.toString())
                onError(pageNum)
                return@launch
            }
            // page advances only after success, so a failed load-more is retried with the same
            // number.
            page = pageNum
            val isLast = when (strategy) {
                PagingStrategy.BY_EMPTY_DATA -> res.isNullOrEmpty()
                // For example, with pageSize 10 a page of 7 items is the last one, but a page of
                // exactly 10 is not, even if the next page is empty.
                PagingStrategy.BY_PAGE_SIZE -> (res?.size ?: 0) < pageSize
            }
            if (pageNum == 1) {
                adapter?.setList(res)
                refreshLayout.finishRefresh()
                // A refresh turns load-more back on after an earlier last page switched it off.
                refreshLayout.setNoMoreData(false)
            } else if (!res.isNullOrEmpty()) adapter?.addData(res)
            // The status is chosen from the whole adapter list, not just this page, so an empty
            // later page keeps the data showing.
            statusLayout.showStatus(if (adapter?.data.isNullOrEmpty()) StatusLayout.Status.EMPTY else StatusLayout.Status.DATA)
            if (isLast) refreshLayout.finishLoadMoreWithNoMoreData() else refreshLayout.finishLoadMore()
        }
    }

    private fun onError(pageNum: Int) {
        if (pageNum == 1) refreshLayout.finishRefresh(false) else refreshLayout.finishLoadMore(false)
        // The error view appears only when nothing has loaded that could stay on screen.
        if (adapter?.data.isNullOrEmpty()) statusLayout.showStatus(StatusLayout.Status.ERROR)
    }
}
