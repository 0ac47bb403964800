/*
 * Shows live streams as a full-screen list that snaps to one item per page, and only the snapped
 * item plays. Child attach and detach callbacks, onResume and onPause all go through
 * updateVideoActive, which picks on the main looper which BaseLiveFullScreenView to create or
 * destroy. Tapping an item opens its live detail and posts a tracking event. A FlagEvent scrolls
 * to the next item and asks for more data near the end, and LoadDataListView pages through
 * getLiveList.
 */
package com.midevan.wsnb.modblog.fragment.live

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.midevan.libroute.RouteHelper
import com.midevan.modcommon.base.BaseFragment
import com.midevan.modcommon.entry.common.BuryingPointModel
import com.midevan.modcommon.entry.common.ParamContentType
import com.midevan.modcommon.entry.common.SpmModule
import com.midevan.modcommon.entry.common.SpmPage
import com.midevan.modcommon.entry.common.parseToContent
import com.midevan.modcommon.entry.event.FlagEvent
import com.midevan.modcommon.entry.live.LiveInfoModel
import com.midevan.modcommon.utils.EventBusUtils
import com.midevan.modcommon.utils.ext.setOnItemClickNoRepeat
import com.midevan.modcommon.widget.LoadDataListView
import com.midevan.wsnb.modblog.R
import com.midevan.wsnb.modblog.adapter.live.AgraMELiveFullscreenAdapter
import com.midevan.wsnb.modblog.databinding.FragmentAgraMeLiveFullScreenBinding
import com.midevan.wsnb.modblog.mvvm.AgraMEViewModel
import com.midevan.wsnb.modblog.widget.live.BaseLiveFullScreenView
import com.lishang.library.statuslayout.StatusLayout
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AgraMELiveFullScreenFragment : BaseFragment() {

    private val bind: FragmentAgraMeLiveFullScreenBinding by lazy {
        FragmentAgraMeLiveFullScreenBinding.bind(contentView)
    }
    private val adapter: AgraMELiveFullscreenAdapter by lazy {
        AgraMELiveFullscreenAdapter().apply {
            // The tapped position picks the item and also sets the tracking code by offset, so
            // position 2 sends 105512003.
            setOnItemClickNoRepeat { adapter, _, position ->
                var data = (adapter as AgraMELiveFullscreenAdapter).data[position]
                RouteHelper.toLiveDetailListActivity(data.id)
                EventBusUtils.post(BuryingPointModel(SpmPage.SPM_PAGE_NB.code,
                    SpmModule.SPM_MODULE_NB_LIVE.code,
                    (105512001 + position).toString(),
                    BuryingPointModel.TypeAndValue(
                        ParamContentType.TYPE_LIVE_DETAIL.type,
                        id = data.id
                    ).parseToContent()))
            }
        }
    }
    private val liveViewModel: AgraMEViewModel by activityViewModels()
    private val loadDataView: LoadDataListView<LiveInfoModel> by lazy {
        // Typed handle on the same list view as bind.loadDataView, used for setup, paging and
        // scrolling.
        bind.loadDataView as LoadDataListView<LiveInfoModel>
    }
    /**
     * One snap helper is shared by initView, updateVideoActive and refreshList, so all three agree
     * on which child is the current page.
     */
    private val pagerHelper: PagerSnapHelper by lazy { PagerSnapHelper() }
    override fun getLayoutId(): Int = R.layout.fragment_agra_me_live_full_screen

    override fun initView() {
        bind.loadDataView.recyclerView.run {
            pagerHelper.attachToRecyclerView(this)
            addOnChildAttachStateChangeListener(object :
                RecyclerView.OnChildAttachStateChangeListener {

                override fun onChildViewAttachedToWindow(view: View) {
                    updateVideoActive(true, view)
                }

                override fun onChildViewDetachedFromWindow(view: View) {
                    updateVideoActive(false, view)
                }

            })
        }
        bind.loadDataView.refreshLayout.setFooterHeightPx(0)
        bind.loadDataView.statusLayout.apply {
            setEmptyView(R.layout.live_fullscreen_status_layout_empty)
            setErrorView(R.layout.live_fullscreen_status_layout_error)
            setText(StatusLayout.Status.EMPTY, R.id.tv_empty_msg, "暂无直播")
        }
        // The list view passes in the page index and size. The first argument, 3, is passed
        // through unchanged.
        loadDataView.setLayoutManager(LinearLayoutManager(requireContext()))
            .setAdapter(adapter)
            .buildSuspend(liveViewModel) { pageIndex, pageSize ->
                liveViewModel.getLiveList(3, pageIndex, pageSize)
            }
    }

    override fun isEventBus(): Boolean = true

    override fun onResume() {
        super.onResume()
        updateVideoActive(true)
    }

    override fun onPause() {
        super.onPause()
        updateVideoActive(false)
    }

    /**
     * Posting runs the decision after the current layout pass, so findSnapView sees where the list
     * has settled. With no view, as on resume or pause, the snapped item is created or destroyed.
     * An attached view is only created if it is the snapped one. A detached view is destroyed and
     * the snapped one created, so a swipe from item 0 to 1 destroys 0 and starts 1 once 0 leaves.
     */
    private fun updateVideoActive(isPlay: Boolean, view: View? = null) {
        Handler(Looper.getMainLooper()).post {
            val lm = bind.loadDataView.recyclerView.layoutManager
            val curr = if (lm is LinearLayoutManager) lm else null
            if (curr == null) return@post
            // Nothing starts while the page is not the one shown (built offscreen, or its tab hidden).
            if (isPlay && !isResumed) return@post
            val snapView = pagerHelper.findSnapView(curr)
            val playView = snapView?.findViewById<BaseLiveFullScreenView>(R.id.live_view)
            val willPlayView = view?.findViewById<BaseLiveFullScreenView>(R.id.live_view)
            if (playView == null) return@post
            if (willPlayView == null) {
                if (isPlay) playView.create() else playView.destroy()
                return@post
            }
            if (isPlay) {
                if (playView == willPlayView) willPlayView.create()
                return@post
            }
            willPlayView.destroy()
            playView.create()
        }
    }

    override fun initData() {
        loadDataView.loadData()
    }


    /**
     * 滚动到下一个直播
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshList(flagEvent: FlagEvent) {
        when (flagEvent.flag) {
            "FLAG_SCROLL_TO_NEXT_LIVE" -> {
                // Returns when no child is snapped, for example when the list is empty.
                val curr = pagerHelper.findSnapView(loadDataView.recyclerView.layoutManager) ?: return
                val curIndex = loadDataView.recyclerView.getChildAdapterPosition(curr)
                val nextIndex = curIndex + 1
                // With 10 items, moving from index 8 gives nextIndex 9, which is at least 9, so
                // more data is requested and the list scrolls to 9. From index 9, more data is
                // requested but there is no scroll until new items arrive.
                if (nextIndex >= adapter.data.size - 1) {
                    bind.loadDataView.refreshLayout.autoLoadMore()
                }
                if (nextIndex < adapter.data.size) {
                    loadDataView.recyclerView.smoothScrollToPosition(nextIndex)
                }
            }
        }
    }

}
