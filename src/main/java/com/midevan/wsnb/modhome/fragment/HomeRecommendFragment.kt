/*
 * Shows the home "recommend" tab: a pull-to-refresh staggered list of goods whose header carries
 * banners, a shortcut grid, a notice switcher and promotional areas. All data comes from a
 * HomeViewModel shared with the parent fragment, and each header section is filled by an observer
 * on one of its LiveData fields. The header binding is created lazily, so its observers are only
 * registered when initRecyclerView first attaches the header to the adapter. loadBaseData is the
 * single reload path used by the first load, pull-to-refresh and the error view's retry icon.
 * Scroll events record the list offset and pause Glide image loading while the list moves.
 */
package com.midevan.wsnb.modhome.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.midevan.modcommon.base.BaseFragment
import com.midevan.modcommon.entry.common.BuryingPointModel
import com.midevan.modcommon.entry.common.SpmModule
import com.midevan.modcommon.entry.common.SpmPage
import com.midevan.modcommon.entry.common.typeAndValue
import com.midevan.modcommon.entry.common.typeH5
import com.midevan.modcommon.entry.home.HomeOperateBannerModel
import com.midevan.modcommon.entry.home.HomeOperateModel
import com.midevan.modcommon.route.kingKongRoute
import com.midevan.modcommon.route.operateRoute
import com.midevan.modcommon.utils.DisplayUtils
import com.midevan.modcommon.utils.EventBusUtils
import com.midevan.modcommon.utils.load
import com.midevan.modcommon.utils.loadRadius
import com.midevan.modcommon.utils.ext.clickNoRepeat
import com.midevan.modcommon.utils.ext.color
import com.midevan.modcommon.utils.ext.dp
import com.midevan.modcommon.utils.ext.getDrawableInfo
import com.midevan.modcommon.utils.ext.loadOrAddData
import com.midevan.modcommon.utils.ext.parseColor
import com.midevan.modcommon.widget.dialog.LottieADDialog
import com.midevan.modcommon.widget.itemdecoration.StaggeredGridItemDecoration
import com.midevan.modhome.adapter.guess_like.GuessLikeAdapter
import com.midevan.wsnb.modhome.R
import com.midevan.wsnb.modhome.databinding.FragmentHomeRecommendBinding
import com.midevan.wsnb.modhome.databinding.LayoutHomeRecommendHeaderBinding
import com.midevan.wsnb.modhome.viewmodel.HomeViewModel
import com.lishang.library.statuslayout.StatusLayout

/**
 * 首页推荐页
 */
class HomeRecommendFragment : BaseFragment() {
    companion object {
        /**
         * Returns an instance with an empty argument Bundle, so arguments is never null.
         */
        fun newInstance() = HomeRecommendFragment().apply {
            arguments = Bundle()
        }
    }

    /**
     * Vertical offset of the list in pixels, rewritten on every scroll by updateScrollEvent.
     */
    private var scrollY = 0
    private var showTop = false//是否显示回到顶部按钮
    /**
     * Guards the pop-up ad so it is shown at most once per fragment instance, even when popAdInfo
     * emits again after a refresh.
     */
    private var haveShowPopAd = false//是否弹出过弹窗广告

    private val bind: FragmentHomeRecommendBinding by lazy { FragmentHomeRecommendBinding.bind(contentView) }
    /**
     * Building the header also registers the header observers, so they exist only from the first
     * access onward.
     */
    private val homeHeader: LayoutHomeRecommendHeaderBinding by lazy {
        LayoutHomeRecommendHeaderBinding.inflate(LayoutInflater.from(context)).apply {
            initActivityImage(this)
            initKingKong(this)
            initOperate(requireContext(), this)
        }
    }
    /**
     * The owner is the parent fragment, so this fragment and anything else scoped to that parent
     * see the same HomeViewModel and its LiveData.
     */
    private val homeViewModel: HomeViewModel by viewModels({ requireParentFragment() })
    private val homeDataAdapter: GuessLikeAdapter by lazy {
        GuessLikeAdapter().apply {
            loadMoreModule.setOnLoadMoreListener {
                // The next page arrives through goodsList; the lambda runs only on failure and
                // marks the load-more state as failed.
                homeViewModel.loadGoodsList {
                    loadMoreModule.loadMoreFail()
                }
            }
        }
    }

    override fun getLayoutId() = R.layout.fragment_home_recommend

    override fun initView() {
        bind.statusLayout.apply {
            setLoadingView(R.layout.loading_layout)
            bindDataView(bind.homeRv)
            changeStatus(StatusLayout.Status.LOADING)
            // The non-null assertion throws if the error layout has no icon_error view; tapping it
            // shows the loading state again and reloads.
            errorView.findViewById<View>(R.id.icon_error)!!.clickNoRepeat {
                changeStatus(StatusLayout.Status.LOADING)
                loadBaseData()
            }
        }
        initRefreshView()
        initRecyclerView()
    }

    /**
     * 初始化刷新控件
     */
    private fun initRefreshView() {
        bind.refreshLayout.apply {
            setDisableContentWhenRefresh(true)
            setEnableLoadMore(false)
            setOnRefreshListener {
                loadBaseData()
                // Besides reloading, flags the refresh in the shared view model so other observers
                // of recommendRefresh can react.
                homeViewModel.recommendRefresh.value = true
            }
        }
    }

    override fun initData() {
        loadBaseData()
    }

    override fun registerObserver() {
        super.registerObserver()
        homeViewModel.goodsList.observe(this) {
            // Every goods emission ends a running pull-to-refresh, whether it is a first page or a
            // later one.
            bind.refreshLayout.finishRefresh()
            // The current page number and the count of top banner items are passed along so the
            // adapter can decide between replacing and appending the list.
            homeDataAdapter.loadOrAddData(
                it,
                homeViewModel.homeGoodsPage,
                enableLoadMore = true,
                topBannerCount = homeViewModel.homeBannerRecommend
            )
        }
    }

    /**
     * 获取原子图背景
     */
    private fun initActivityImage(headerBinding: LayoutHomeRecommendHeaderBinding) {
        //首页原子图背景
        val screenWidth = DisplayUtils.getScreenWidth(requireContext())
        val drawableInfo = getDrawableInfo(requireContext(), R.drawable.bg_home_atom)
        val atomImageWidth = drawableInfo.first
        val atomImageHeight = drawableInfo.second

        //状态栏高度加标题栏高度，按屏幕宽度换算成原图上对应的高度
        val atomStartPosition =
            (DisplayUtils.getStatusBarHeight(requireContext()) + dp(
                112F,
                requireContext()
            )).toFloat()
        // Converts the screen-space height of status bar plus title bar into the drawable's own
        // pixels; for example, 300 px on a 1080 px wide screen with a 750 px wide image gives 300
        // / 1080 × 750 ≈ 208.3.
        val realHeight = atomStartPosition / screenWidth * atomImageWidth
        //计算相对于原图高度的比例
        val ratio = (realHeight / atomImageHeight)
        // The ratio tells the atom background view where to start on the image; with a 1500 px
        // tall image, 208.3 / 1500 ≈ 0.139.
        headerBinding.bgAtom.startPositionRatio = ratio
        headerBinding.bgAtom.setData(R.drawable.bg_home_atom)

        homeViewModel.topAdData.observe(this) { list ->
            headerBinding.topBanner.apply {
                // An empty list hides the top banner, and auto-play is switched on only when there
                // is more than one item to rotate.
                isVisible = list.isNotEmpty()
                setBannerData(list)
                setAutoPlayAble(list.size > 1)
                loadImage { _, model, view, _ ->
                    (view as ImageView).load((model as HomeOperateBannerModel).xBannerUrl)
                }
                setOnItemClickListener { _, model, _, _ ->
                    operateRoute(context, model as HomeOperateBannerModel)
                }
            }
        }
    }

    /**
     * 加载基础数据
     */
    private fun loadBaseData() {
        homeViewModel.loadHomeBaseData()
        loadAddressData()
    }

    /**
     * 请求地址
     */
    private fun loadAddressData() {
        // On success the list view replaces the loading or error view; on failure the refresh
        // spinner is closed, load-more is marked failed and the error view with its retry icon is
        // shown.
        homeViewModel.loadHomeAddressData({
            changeStatus(StatusLayout.Status.DATA)
        }, {
            bind.refreshLayout.finishRefresh()
            homeDataAdapter.loadMoreModule.loadMoreFail()
            changeStatus(StatusLayout.Status.ERROR)
        })
    }

    /**
     * 切换状态
     */
    private fun changeStatus(status: StatusLayout.Status) {
        bind.statusLayout.showStatus(status)
    }

    /**
     * 初始化金刚区
     */
    private fun initKingKong(kingKongBinding: LayoutHomeRecommendHeaderBinding) {
        homeViewModel.kingKongData.observe(this) { data ->
            kingKongBinding.kingKongRoot.apply {
                // The shortcut grid is hidden when there is no entry, and each tap is handed to
                // kingKongRoute with the tapped item.
                isVisible = data.isNotEmpty()
                setData(data, isScroll = false) { it, _ ->
                    kingKongRoute(mContext, it)
                }
            }
        }

        homeViewModel.uiConfig.observe(this) { data ->
            data.forEach {
                // Each config entry is matched by its type string; unknown types are ignored, and
                // parseColor receives the colour to use when the contents are not a usable colour.
                when (it.type) {
                    "home_notice_color" -> {
                        kingKongBinding.noticeAdViewSwitcher.setChildTextColor(
                            it.contents.parseColor(
                                color(
                                    R.color.colorAccent,
                                    requireContext()
                                )
                            )
                        )
                    }

                    "area_font_color" -> {
                        kingKongBinding.kingKongRoot.setLabelTextColor(
                            it.contents.parseColor(color(R.color.textPrimaryColor, requireContext()))
                        )

                    }

                    "home_search_font_color" -> {
                        it.contents.parseColor(color(R.color.colorAccent))

                    }

                    "shuff_prog" -> {
                        it.contents.parseColor()

                    }
                }
            }
        }

    }

    /**
     * 初始化运营区
     */
    private fun initOperate(context: Context, operateBinding: LayoutHomeRecommendHeaderBinding) {
        homeViewModel.noticeAdData.observe(this) {
            // The notice row is hidden for an empty list, and its text colour is reset to the
            // primary text colour on every emission.
            operateBinding.noticeAdRoot.isVisible = it.isNotEmpty()
            operateBinding.noticeAdViewSwitcher.setData(it)
            operateBinding.noticeAdViewSwitcher.setChildTextColor(
                color(
                    R.color.textPrimaryColor,
                    requireContext()
                )
            )
        }

        homeViewModel.activityAdInfo.observe(this) {
            // A null or empty list hides the activity banner; a null list also skips binding.
            operateBinding.banner.isVisible = it?.isNotEmpty() == true
            it?.let { list ->
                operateBinding.banner.apply {
                    setBannerData(list)
                    setAutoPlayAble(list.size > 1)
                    loadImage { _, homeOperateModel, view, _ ->
                        (view as ImageView).loadRadius((homeOperateModel as HomeOperateModel).xBannerUrl, 8F)
                    }
                    setOnItemClickListener { _, homeOperateModel, _, _ ->
                        homeOperateModel as HomeOperateModel
                        operateRoute(context, homeOperateModel)
                        // Besides routing, each banner tap posts a tracking event for the home
                        // page with the tapped item as its business payload.
                        EventBusUtils.post(
                            BuryingPointModel(
                                SpmPage.SPM_PAGE_HOME.code,
                                SpmModule.SPM_MODULE_LOIN.code,
                                BusinessCommonModelJson = requireContext().typeAndValue(homeOperateModel)
                            )
                        )
                    }
                }
            }
        }

        homeViewModel.flashSaleData.observe(this) {
            it?.let { home ->
                operateBinding.flashSaleRoot.isVisible = true

                // The shared container is visible when either the flash-sale or the nbyx area is
                // visible; both observers recompute it, so it is correct whichever arrives first.
                // A null value leaves earlier visibility unchanged.
                operateBinding.goodsAdRoot.isVisible = operateBinding.nbyxBg.isVisible or operateBinding.flashSaleRoot.isVisible
                operateBinding.flashSaleBg.load(home.imageUrl)
                operateBinding.flashSaleSwitcher.setData(home.moduleEntrance)
                operateBinding.flashSaleClickArea.clickNoRepeat {
                    operateRoute(context, home)
                    EventBusUtils.post(
                        BuryingPointModel(
                            SpmPage.SPM_PAGE_HOME.code,
                            "104097",
                            BusinessCommonModelJson = requireContext().typeH5(home.jumpValue ?: "")
                        )
                    )
                }
            }
        }

        homeViewModel.nbyxSaleData.observe(this) {
            it?.let { home ->
                operateBinding.nbyxBg.isVisible = true
                operateBinding.goodsAdRoot.isVisible = operateBinding.nbyxBg.isVisible or operateBinding.flashSaleRoot.isVisible
                operateBinding.nbyxBg.load(home.imageUrl)
                operateBinding.nbyxSwitcher.setData(home.moduleEntrance)
                // Unlike the flash-sale area, a tap here routes without posting a tracking event.
                operateBinding.nbyxArea.clickNoRepeat { operateRoute(context, home) }
            }
        }

        homeViewModel.popAdInfo.observe(this) {
            if (!haveShowPopAd) {
                // The flag is set before the dialog is shown, so a second emission cannot open
                // another dialog.
                haveShowPopAd = true
                LottieADDialog.showAD(requireContext(), it, true)
            }
        }

    }

    /**
     * 初始化列表
     */
    private fun initRecyclerView() {
        // Adding the header reads homeHeader for the first time, which is what registers the
        // header observers.
        homeDataAdapter.addHeaderView(homeHeader.root)
        // Lets load-more start a few items before the end of the list instead of only at the last
        // item.
        homeDataAdapter.loadMoreModule.preLoadNumber = 5
        //瀑布流条目间距与背景色
        bind.homeRv.addItemDecoration(
            StaggeredGridItemDecoration(
                0,
                dp(8F, requireContext()),
                0,
                0,
                false,
                color(R.color.color_main_bg)
            )
        )
        // The item decoration adds 8 dp spacing between staggered items and paints the gaps with
        // the main background colour.
        bind.homeRv.adapter = homeDataAdapter
        bind.homeRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                updateScrollEvent()
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Image requests are paused during any drag or fling and resumed once the list
                // stops, so loading does not compete with scrolling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //停止滑动时恢复图片加载，滑动中暂停
                    Glide.with(this@HomeRecommendFragment).resumeRequests()
                } else {
                    Glide.with(this@HomeRecommendFragment).pauseRequests()
                }
            }
        })
    }

    /**
     * 滑动监听，记录列表的滑动距离
     */
    private fun updateScrollEvent() {
        try {
            scrollY = bind.homeRv.computeVerticalScrollOffset()
            // When the header has scrolled out and is detached, its measured height is added so
            // the offset also counts the header; a missing header adds 0.
            if (homeDataAdapter.headerLayout?.isAttachedToWindow == false) {
                scrollY += homeDataAdapter.headerLayout?.measuredHeight ?: 0
            }
        } catch (e: Exception) {
            // Any exception while measuring is printed and swallowed so scrolling is never
            // interrupted.
            e.printStackTrace()
        }
    }
}
