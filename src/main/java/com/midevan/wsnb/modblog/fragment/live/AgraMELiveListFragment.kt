/*
 * Shows live entries in a two-column grid whose pages come from an activity-scoped view model.
 * initView registers a loader lambda on the list view, and initData then starts the first load
 * through it. Tapping an item opens the live detail screen for its id and posts a tracking event
 * over EventBus. Adapter, binding and list view are created lazily on first use, after contentView
 * exists.
 */
package com.midevan.wsnb.modblog.fragment.live

import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.midevan.libroute.RouteHelper
import com.midevan.modcommon.adapter.AgraMELiveListAdapter
import com.midevan.modcommon.base.BaseFragment
import com.midevan.modcommon.entry.common.BuryingPointModel
import com.midevan.modcommon.entry.common.ParamContentType
import com.midevan.modcommon.entry.common.SpmModule
import com.midevan.modcommon.entry.common.SpmPage
import com.midevan.modcommon.entry.common.parseToContent
import com.midevan.modcommon.entry.live.LiveInfoModel
import com.midevan.modcommon.utils.DisplayUtils
import com.midevan.modcommon.utils.EventBusUtils
import com.midevan.modcommon.utils.ext.dp
import com.midevan.modcommon.widget.LoadDataListView
import com.midevan.modcommon.widget.itemdecoration.GridItemDecoration
import com.midevan.wsnb.modblog.R
import com.midevan.wsnb.modblog.databinding.FragmentAgraMeLiveListBinding
import com.midevan.wsnb.modblog.mvvm.AgraMEViewModel
import com.lishang.library.statuslayout.StatusLayout

class AgraMELiveListFragment : BaseFragment() {
    private val bind: FragmentAgraMeLiveListBinding by lazy { FragmentAgraMeLiveListBinding.bind(contentView) }
    /**
     * Scoped to the host activity, so the same instance is shared with other fragments of that
     * activity.
     */
    private val liveViewModel: AgraMEViewModel by activityViewModels()
    private val adapter: AgraMELiveListAdapter by lazy {
        AgraMELiveListAdapter().apply {
            setOnItemClickListener { adapter, _, position ->
                val model = (adapter as AgraMELiveListAdapter).data[position]
                RouteHelper.toLiveDetailListActivity(model.id)
                EventBusUtils.post(
                    BuryingPointModel(
                        SpmPage.SPM_PAGE_NB.code, SpmModule.SPM_MODULE_NB_LIVE.code,
                        (105512001 + position).toString(),
                        BuryingPointModel.TypeAndValue(
                            typeName = ParamContentType.TYPE_LIVE_DETAIL.type, id = model.id
                        ).parseToContent()
                    )
                )
            }
        }
    }
    private val loadDataView: LoadDataListView<LiveInfoModel> by lazy {
        bind.loadDataView as LoadDataListView<LiveInfoModel>
    }

    override fun getLayoutId(): Int = R.layout.fragment_agra_me_live_list

    override fun initView() {
        rootView.apply {
            // Top padding is 44dp plus the status bar height, so the grid starts below both.
            updatePadding(top = dp(44f) + DisplayUtils.getStatusBarHeight(this@AgraMELiveListFragment.context))
        }
        loadDataView.apply {
            statusLayout.setText(StatusLayout.Status.EMPTY, R.id.tv_empty_msg, "暂无直播")
            setLayoutManager(GridLayoutManager(this@AgraMELiveListFragment.context, 2))
            addItemDecoration(GridItemDecoration(2, dp(12f)))
            setAdapter(adapter)
            // The list view supplies page and pageSize for each request; only the leading argument
            // 3 is fixed here.
            buildSuspend(liveViewModel) { page, pageSize ->
                liveViewModel.getLiveList(3, page, pageSize)
            }
        }
    }

    override fun initData() {
        // Uses the loader registered by buildSuspend in initView.
        loadDataView.loadData()
    }
}
