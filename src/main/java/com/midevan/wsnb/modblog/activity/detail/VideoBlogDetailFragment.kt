/*
 * Shows a vertically paged list of video posts for one content id and code, loaded page by page
 * through the view model, and keeps only the snapped item's video playing. The bundle built by
 * newInstance feeds the lazy contentId and contentCode, which every page request passes on. Child
 * attach and detach events and the fragment's resume and pause all go through updateVideoActive.
 * Before each load and on destroy, the videos in attached children are released. Taps on item
 * buttons change like or follow state in place and refresh only that row, with a payload.
 */
package com.midevan.wsnb.modblog.activity.detail

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.midevan.libroute.RouteHelper
import com.midevan.modcommon.base.BaseFragment
import com.midevan.modcommon.dialog.GoodsListDialog
import com.midevan.modcommon.entry.agrame.AgraMEFeedModel
import com.midevan.modcommon.entry.goods.SimpleGoodsModel
import com.midevan.modcommon.share.dialog.ShareFragmentDialog
import com.midevan.modcommon.utils.LoginHelper
import com.midevan.modcommon.utils.ext.setOnItemChildClickNoRepeat
import com.midevan.modcommon.widget.LoadDataListView
import com.midevan.wsnb.modblog.R
import com.midevan.wsnb.modblog.adapter.VideoMediaDetailAdapter
import com.midevan.wsnb.modblog.databinding.FragmentVideoBlogDetailBinding
import com.midevan.wsnb.modblog.mvvm.AgraMEViewModel
import com.midevan.wsnb.modblog.widget.media.MediaVideoView

class VideoBlogDetailFragment : BaseFragment() {

    companion object {
        /**
         * The lazy properties below cast these entries to non-null types, so the fragment expects
         * to be created with both keys present.
         */
        fun newInstance(contentId: String, contentCode: Int): VideoBlogDetailFragment {
            return VideoBlogDetailFragment().apply {
                arguments = Bundle().apply {
                    putString("contentId", contentId)
                    putInt("contentCode", contentCode)
                }
            }
        }
    }

    private val bind: FragmentVideoBlogDetailBinding by lazy { FragmentVideoBlogDetailBinding.bind(contentView) }
    private val loadDataListView: LoadDataListView<AgraMEFeedModel.ChildData> by lazy {
        // This unchecked cast gives the list view its item type, so the loader and adapter agree
        // on AgraMEFeedModel.ChildData.
        bind.loadDataView as LoadDataListView<AgraMEFeedModel.ChildData>
    }
    /**
     * The same helper pages the list in initView and tells updateVideoActive which child is
     * snapped.
     */
    private val snapHelper: PagerSnapHelper = PagerSnapHelper()
    private val viewModel: AgraMEViewModel by viewModels()

    private val contentId: String by lazy { arguments?.get("contentId") as String }
    private val contentCode: Int by lazy { arguments?.get("contentCode") as Int }
    private val adapter: VideoMediaDetailAdapter by lazy {
        VideoMediaDetailAdapter().apply {
            setOnItemChildClickNoRepeat { adapter, view, position ->
                adapter as VideoMediaDetailAdapter
                // data is the row's own model, mutated in place by the callbacks below so that a
                // payload rebind shows the new state.
                val data = adapter.data[position]
                when (view.id) {
                    R.id.btn_thumb -> {
                        // The flag asks for the opposite of the current state: hasLike 1 sends
                        // false, any other value sends true. On success the flag flips and likeNum
                        // takes the returned count. Example: hasLike 0 sends true, then hasLike
                        // becomes 1.
                        viewModel.updateThumb(data.contentCode, data.contentId, data.hasLike != 1) {
                            data.hasLike = if (data.hasLike == 1) 0 else 1
                            data.likeNum = it
                            adapter.notifyItemChanged(position, "updateThumb")
                        }
                    }
                    R.id.btn_attention -> {
                        // A row without a storeId ignores the tap.
                        val storeId = data.storeId ?: return@setOnItemChildClickNoRepeat
                        LoginHelper.checkLogin {
                            // This toggles in the same way on hasFocus, and the request runs only
                            // inside the checkLogin callback.
                            viewModel.attention(storeId, data.hasFocus != 1) {
                                data.hasFocus = if (data.hasFocus == 1) 0 else 1
                                adapter.notifyItemChanged(position, "updateAttention")
                            }
                        }
                    }
                    R.id.head_iv -> {
                        RouteHelper.toStoreMainActivity(data.storeId, true)
                    }
                    R.id.goods_tag_bg -> {
                        val goodsList = arrayListOf<SimpleGoodsModel>()
                        goodsList.addAll(
                            data.goodsList?.map {
                                SimpleGoodsModel(
                                    it.goodsId,
                                    it.name,
                                    it.imageMainUrl,
                                    it.price
                                )
                            } ?: listOf()
                        )
                        GoodsListDialog.newInstance(goodsList)
                            .show(childFragmentManager, "GoodsListDialog")
                    }
                    R.id.btn_share -> {
                        LoginHelper.checkLogin {
                            ShareFragmentDialog.newInstance(
                                data.contentCode,
                                data.contentId
                            ).show(childFragmentManager, "ShareFragmentDialog")
                        }
                    }
                    R.id.btn_back -> {
                        activity?.finish()
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_video_blog_detail
    }

    override fun initView() {
        val recyclerView = loadDataListView.recyclerView
        // Attaching the snap helper makes scrolling settle on one item at a time, which the play
        // logic relies on.
        snapHelper.attachToRecyclerView(recyclerView)
        recyclerView.addOnChildAttachStateChangeListener(object :
            RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                updateVideoActive(true, view)
            }

            override fun onChildViewDetachedFromWindow(view: View) {
                updateVideoActive(false, view)
            }
        })
        bind.loadDataView.refreshLayout.setFooterHeightPx(0)
        loadDataListView.setLayoutManager(LinearLayoutManager(requireContext()))
            .setAdapter(adapter)
            .setPagingStrategy(LoadDataListView.PagingStrategy.BY_EMPTY_DATA)
            .setBeforeLoadListener {
                // Before each load, the videos in the currently attached rows are released.
                releaseVideo()
            }
            .buildSuspend(viewModel) { page, pageSize ->
                viewModel.getBlogVideoDetailList(contentId, contentCode, page, pageSize)
            }
    }

    override fun initData() {
        loadDataListView.loadData()
    }

    override fun onResume() {
        super.onResume()
        // With no view argument, this resumes whichever video is snapped.
        updateVideoActive(true)
    }

    override fun onPause() {
        super.onPause()
        updateVideoActive(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        releaseVideo()
    }

    // Resumes or pauses the snapped video; a detached item's video is stopped and the snapped one resumed.
    private fun updateVideoActive(isPlay: Boolean, newView: View? = null) {
        // Posting lets the snap lookup run after the current callback returns, not while the
        // attach or detach is still in progress.
        Handler(Looper.getMainLooper()).post {
            val currentView =
                snapHelper.findSnapView(bind.loadDataView.recyclerView.layoutManager as? LinearLayoutManager
                    ?: return@post)
            val currentVideo =
                currentView?.findViewById<MediaVideoView>(R.id.videoView)
            val newVideo =
                newView?.findViewById<MediaVideoView>(R.id.videoView)
            // With no snapped video, every event is ignored.
            if (currentVideo != null) {
                if (newVideo == null) {
                    if (isPlay) {
                        currentVideo.resume()
                    } else {
                        currentVideo.pause()
                    }
                } else {
                    if (isPlay) {
                        // A row that attaches while another is still snapped does not start.
                        // Example: scrolling from item 3 to item 4 attaches 4 while 3 is snapped,
                        // so nothing resumes; when 3 later detaches, the branch below stops it and
                        // resumes 4.
                        if (currentVideo == newVideo) {
                            newVideo.resume()
                        }
                    } else {
                        // The leaving row's video is stopped, not only paused, and the snapped
                        // row's video takes over.
                        newVideo.stop()
                        currentVideo.resume()
                    }
                }
            }
        }
    }

    private fun releaseVideo() {
        val recyclerView = loadDataListView.recyclerView
        // Only attached children are visited, so views the RecyclerView holds detached are not
        // released here.
        val childCount = recyclerView.childCount

        for (i in 0 until childCount) {
            val childView = recyclerView.getChildAt(i)?:continue
            val video =
                childView.findViewById<MediaVideoView>(R.id.videoView)
            video?.release()
        }
    }
}
