/*
 * Shows paged search results for one keyword and lets the user re-sort, filter or switch from
 * goods to stores. Every tab tap goes through search, which records the tab in searchType,
 * recolours the tab texts, attaches the goods or store adapter and asks for a fresh first page.
 * Scrolling to the end calls load(false) for the next page with the same settings. Results come
 * back through the view model's goodsList and storeList, and pageStatus tells the attached adapter
 * whether more pages exist. The refreshing flag decides whether an answer replaces the list or is
 * appended to it.
 */
package com.midevan.modsearch.activity

import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.midevan.modcommon.base.BaseActivity
import com.midevan.modcommon.base.BaseViewModel.PageStatus
import com.midevan.modcommon.databinding.LayoutConditionsSearchBinding
import com.midevan.modcommon.utils.ext.clickNoRepeat
import com.midevan.modcommon.utils.ext.color
import com.midevan.modcommon.widget.bar.TitleBar
import com.midevan.modsearch.R
import com.midevan.modsearch.adapter.SearchGoodsAdapter
import com.midevan.modsearch.adapter.SearchStoreAdapter
import com.midevan.modsearch.dialog.SingleFilterDialog
import com.midevan.modsearch.mvvm.SearchResultViewModel

/**
 * Search results for a keyword: the conditions bar sorts (sales, price) or switches to stores, the
 * filter tab narrows goods by certificate, and the list pages on scroll.
 */
class SearchResultActivity : BaseActivity() {

    private val vm by viewModels<SearchResultViewModel>()
    /**
     * The intent extra wins; the query parameter of a link that opened the screen is the fallback.
     */
    private val searchKey by lazy { intent.getStringExtra(KEY) ?: intent.data?.getQueryParameter(KEY) ?: "" }
    private val conditions by lazy { LayoutConditionsSearchBinding.bind(findViewById<View>(R.id.ll_conditions)!!) }
    private val rvResult by lazy { findViewById<RecyclerView>(R.id.rv_result)!! }
    private val goodsAdapter = SearchGoodsAdapter()
    private val storeAdapter = SearchStoreAdapter()

    /** 0 default, 1 sales, 2 price, 3 stores (SearchResultViewModel.searchGoodsOrStore's types). */
    private var searchType = 0
    private var sellIsDesc = false
    private var priceIsDesc = false
    private var certificateId: String? = null
    private var refreshing = false

    override fun getLayoutId() = R.layout.activity_search_result

    override fun initTitleBar(titleBar: TitleBar) {
        super.initTitleBar(titleBar)
        titleBar.setTitle(searchKey)
    }

    override fun initView() {
        rvResult.layoutManager = LinearLayoutManager(this)
        conditions.relativeZero.clickNoRepeat { search(0) }
        conditions.relativeOne.clickNoRepeat {
            // Sales sort starts descending and then flips on each further tap on this tab: from
            // another tab it becomes true, a second tap makes it false, and a third makes it true
            // again.
            sellIsDesc = searchType != 1 || !sellIsDesc
            search(1)
        }
        conditions.relativeTwo.clickNoRepeat {
            // Price sort works the other way round: the first tap from another tab gives false
            // (ascending), and further taps on this tab toggle it.
            priceIsDesc = searchType == 2 && !priceIsDesc
            search(2)
        }
        conditions.relativeThree.clickNoRepeat { search(3) }
        conditions.relativeFilter.clickNoRepeat {
            // The filter list is fetched on every tap; picking an entry stores its tag as
            // certificateId and shows its text on the tab.
            vm.getSearchFilter { list ->
                SingleFilterDialog.show(this, conditions.relativeFilter, list, certificateId) { content, tag ->
                    certificateId = tag
                    conditions.tvFilter.text = content
                    // The filter applies only to goods, so the store tab falls back to the default
                    // goods search; any other tab reruns with the new filter.
                    search(if (searchType == 3) 0 else searchType)
                }
            }
        }
        goodsAdapter.loadMoreModule.setOnLoadMoreListener { load(false) }
        storeAdapter.loadMoreModule.setOnLoadMoreListener { load(false) }
    }

    override fun registerObserver() {
        vm.goodsList.observe(this) { show(goodsAdapter, it) }
        vm.storeList.observe(this) { show(storeAdapter, it) }
        vm.pageStatus.observe(this) {
            // The status goes to whichever adapter is attached now, so it must be the one that
            // asked for the page.
            val module = (rvResult.adapter as BaseQuickAdapter<*, *>).loadMoreModule
            when (it) {
                PageStatus.HAS_MORE -> module.loadMoreComplete()
                PageStatus.ERROR -> module.loadMoreFail()
                else -> module.loadMoreEnd()
            }
        }
    }

    override fun initData() {
        vm.addSearchKeyWord(searchKey)
        search(0)
    }

    private fun <T> show(adapter: BaseQuickAdapter<T, *>, list: List<T>) {
        // load(true) sets refreshing, so the first answer after it replaces the list; the flag is
        // cleared here, so later pages are appended.
        if (refreshing) adapter.setList(list) else adapter.addData(list)
        refreshing = false
    }

    private fun search(type: Int) {
        searchType = type
        listOf(conditions.textZero, conditions.textOne, conditions.textTwo, conditions.textThree)
            .forEachIndexed { i, tv -> highlight(tv, i == type) }
        // Goods and stores each keep their own adapter, so switching tabs swaps the adapter and
        // its data together.
        rvResult.adapter = if (type == 3) storeAdapter else goodsAdapter
        load(true)
    }

    private fun highlight(tv: TextView, selected: Boolean) {
        tv.setTextColor(color(if (selected) R.color.colorAccent else R.color.textPrimaryColor, this))
    }

    private fun load(refresh: Boolean) {
        if (refresh) refreshing = true
        // The filter tag is parsed with toInt, so tags must be numeric text or this throws; with
        // no filter chosen, null is sent.
        vm.searchGoodsOrStore(
            refresh, searchKey, searchType, sellIsDesc, priceIsDesc,
            certificateIds = certificateId?.let { mutableListOf(it.toInt()) }
        )
    }

    companion object {
        const val KEY = "key"
    }
}
