/*
 * Shows a two-column staggered feed that loads either home recommendations with ads inserted or
 * search results for a keyword, chosen by the "from" argument. initView sets up the list and gives
 * it a suspend loader that picks the data source for each page, and initData then starts the first
 * load. Tapping an item's thumb button asks the view model to toggle that item's like state. Thumb
 * events from the event bus update the matching item in place.
 */
package com.midevan.wsnb.modblog.fragment

import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.midevan.modcommon.base.BaseFragment
import com.midevan.modcommon.entry.agrame.AgraMEFeedModel
import com.midevan.modcommon.entry.eventbus.FarmerThumbEvent
import com.midevan.modcommon.utils.DisplayUtils
import com.midevan.modcommon.utils.ext.argumentsNullable
import com.midevan.modcommon.utils.ext.color
import com.midevan.modcommon.utils.ext.dp
import com.midevan.modcommon.utils.ext.setOnItemChildClickNoRepeat
import com.midevan.modcommon.widget.LoadDataListView
import com.midevan.modcommon.widget.itemdecoration.StaggeredGridItemDecoration
import com.midevan.wsnb.modblog.R
import com.midevan.wsnb.modblog.adapter.recommend.RecommendListAdapter
import com.midevan.wsnb.modblog.databinding.FragmentAgraMeRecommendBinding
import com.midevan.wsnb.modblog.mvvm.AgraMEViewModel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AgraMERecommendFragment : BaseFragment() {
    private val adapter by lazy {
        RecommendListAdapter().apply {
            setOnItemChildClickNoRepeat { adp, view, position ->
                if (view.id == R.id.btn_thumb) {
                    val item = (adp as RecommendListAdapter).data[position]
                    // An item with hasLike equal to 1 asks for an unlike, and any other value asks
                    // for a like.
                    viewModel.updateThumb(item.contentCode, item.contentId, item.hasLike != 1)
                }
            }
        }
    }
    private val bind by lazy { FragmentAgraMeRecommendBinding.bind(contentView) }
    @Suppress("UNCHECKED_CAST")
    private val loadDataListView by lazy { bind.loadDataView as LoadDataListView<AgraMEFeedModel.ChildData> }
    internal val viewModel: AgraMEViewModel by viewModels()
    private val from by argumentsNullable<String>("from")
    private val searchWord by argumentsNullable<String>("searchWord")

    override fun getLayoutId(): Int = R.layout.fragment_agra_me_recommend

    override fun isEventBus(): Boolean = true

    override fun initView() {
        //from为空代表首页推荐
        if (from.isNullOrEmpty()) {
            // With no "from", the home page top padding is 44dp plus the status bar height. With a
            // "from", only the inner frame gets 12dp and the main background.
            rootView.updatePadding(top = 44f.dp() + DisplayUtils.getStatusBarHeight(context))
        } else {
            bind.rootFrame.updatePadding(top = 12f.dp())
            bind.rootFrame.setBackgroundColor(R.color.color_main_bg.color())
        }
        loadDataListView.setLayoutManager(
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL).apply {
                gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
            }
        ).addItemDecoration(StaggeredGridItemDecoration(2))
            .setAdapter(adapter)
            .setPagingStrategy(LoadDataListView.PagingStrategy.BY_EMPTY_DATA)
            .buildSuspend(viewModel) { page, _ ->
                when {
                    from.isNullOrEmpty() -> {
                        // Page 1 is passed as true, so only the first page is treated as a
                        // refresh.
                        val res = viewModel.getFeedList(page == 1)
                        //待插入的广告位置
                        val insertIndex = if (page == 1) 0 else adapter.data.size
                        viewModel.insertRecommendAD(insertIndex, res)
                    }

                    from == "search" -> {
                        viewModel.getAMASearchResult(page, searchWord ?: "")
                    }

                    else -> null
                } ?: mutableListOf()
            }
    }

    override fun initData() {
        // This must run after initView, because the loader is only set up there.
        loadDataListView.loadData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun syncThumbData(data: FarmerThumbEvent) {
        lifecycleScope.launch {
            adapter.data.withIndex().forEach {
                val item = it.value
                val index = it.index
                if (item.contentId == data.contentId && item.contentCode == data.contentCode) {
                    item.hasLike = data.hasLike
                    item.likeNum = data.likeNum
                    adapter.notifyItemChanged(index, "updateThumb")
                    return@launch
                }
            }
        }
    }
}
