/*
 * Shows a paged list of followed stores, each row holding a horizontal strip of that store's
 * goods. Pages are fetched by load through the parent fragment's AgraMEViewModel. Pull-to-refresh
 * reloads page 1 and asks the view model to re-check following, and scrolling past the end asks
 * for page + 1. page advances only when a request succeeds, and the status layout shows empty or
 * error only when no rows are on screen.
 */
package com.midevan.wsnb.modblog.fragment

import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lishang.library.statuslayout.StatusLayout
import com.midevan.libroute.RouteHelper
import com.midevan.modcommon.base.BaseFragment
import com.midevan.modcommon.entry.agrame.AMAAttentionStore
import com.midevan.modcommon.net.scopeLaunch
import com.midevan.modcommon.route.goodsInfoRoute
import com.midevan.modcommon.utils.load
import com.midevan.wsnb.modblog.R
import com.midevan.wsnb.modblog.adapter.AMAChildDataAdapter
import com.midevan.wsnb.modblog.databinding.ViewAgraMeAttentionBinding
import com.midevan.wsnb.modblog.mvvm.AgraMEViewModel

/** The follow tab's feed: each followed store with its goods; a refresh also re-checks that some store is still followed. */
class AMAHaveDataFrag : BaseFragment() {
    private val bind by lazy { ViewAgraMeAttentionBinding.bind(contentView) }
    /**
     * Scoped to the parent fragment so this fragment shares the view model with it;
     * requireParentFragment throws if this fragment is not nested in one.
     */
    private val vm by viewModels<AgraMEViewModel>({ requireParentFragment() })
    private var page = 1
    private val adapter = object : BaseQuickAdapter<AMAAttentionStore, BaseViewHolder>(R.layout.item_agra_me_attention_store) {
        override fun convert(holder: BaseViewHolder, item: AMAAttentionStore) {
            holder.getView<ImageView>(R.id.img_shopIcon).load(item.headPic)
            holder.setText(R.id.tv_shopName, item.storeName)
            holder.getView<RecyclerView>(R.id.rv_goods).run {
                // Each bind gives the inner list a new horizontal layout manager and a new adapter
                // filled with this store's goods; tapping a goods item opens it by its id.
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                adapter = AMAChildDataAdapter().apply {
                    setList(item.goodsList)
                    setOnItemClickListener { _, _, position -> context.goodsInfoRoute(data[position].goodsId) }
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.view_agra_me_attention

    override fun initView() {
        bind.statusRv.recyclerView.layoutManager = LinearLayoutManager(context)
        bind.statusRv.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position -> RouteHelper.toStoreMainActivity(adapter.data[position].storeId, true) }
        bind.refresh.setOnRefreshListener {
            vm.checkHaveAttentionStore("haveData")
            load(1)
        }
        bind.refresh.setOnLoadMoreListener { load(page + 1) }
    }

    override fun initData() = load(1)

    private fun load(pageNum: Int) {
        lifecycleScope.scopeLaunch({
            // A null answer counts as an empty page.
            val list = vm.getAttentionStoreList(pageNum, PAGE_SIZE).orEmpty()
            // Set only after success, so a failed load-more leaves page unchanged and the next
            // attempt asks for the same page: with page 2, a failed load(3) keeps 2, and the retry
            // asks for 3 again.
            page = pageNum
            if (pageNum == 1) adapter.setList(list) else adapter.addData(list)
            bind.statusRv.statusLayout.showStatus(if (adapter.data.isEmpty()) StatusLayout.Status.EMPTY else StatusLayout.Status.DATA)
            bind.refresh.finishRefresh()
            // A short page ends paging: with PAGE_SIZE 10, a page of 7 rows marks no more data,
            // while 10 rows allow another load-more.
            if (list.size < PAGE_SIZE) bind.refresh.finishLoadMoreWithNoMoreData() else bind.refresh.finishLoadMore()
        }, {
            // Rows already shown stay on screen after a failure; the error status replaces only an
            // empty list.
            if (adapter.data.isEmpty()) bind.statusRv.statusLayout.showStatus(StatusLayout.Status.ERROR)
            bind.refresh.finishRefresh(false)
            bind.refresh.finishLoadMore(false)
        })
    }

    companion object {
        const val PAGE_SIZE = 10
    }
}
