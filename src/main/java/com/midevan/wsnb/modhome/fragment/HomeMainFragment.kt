package com.midevan.wsnb.modhome.fragment

import android.Manifest
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.ixnelio.android.utils.PermissionDescBean
import com.midevan.libroute.RouteHelper
import com.midevan.modcommon.base.BaseFragment
import com.midevan.modcommon.entry.common.BuryingPointModel
import com.midevan.modcommon.entry.common.BuryingPointModel.TypeAndValue
import com.midevan.modcommon.entry.common.SpmModule
import com.midevan.modcommon.entry.common.SpmPage
import com.midevan.modcommon.entry.common.SpmPosition
import com.midevan.modcommon.entry.common.parseToContent
import com.midevan.modcommon.entry.common.typeAndValue
import com.midevan.modcommon.entry.eventbus.UnreadMsgCountEventbus
import com.midevan.modcommon.entry.goods.GoodsCategory
import com.midevan.modcommon.entry.home.HomeOperateBannerModel
import com.midevan.modcommon.net.exceptionHandlerNoToast
import com.midevan.modcommon.route.operateRoute
import com.midevan.modcommon.utils.AnalysisUtil
import com.midevan.modcommon.utils.EventBusUtils
import com.midevan.modcommon.utils.LoginHelper
import com.midevan.modcommon.utils.requestPermission
import com.midevan.modcommon.utils.ext.clickNoRepeat
import com.midevan.modcommon.utils.ext.color
import com.midevan.modcommon.utils.ext.dp
import com.midevan.modcommon.utils.ext.parseColor
import com.midevan.modcommon.widget.CustomTitleView
import com.midevan.modcommon.widget.home.SlopADView
import com.midevan.modcommon.widget.indicator.CustomLinePagerIndicator
import com.midevan.modcommon.widget.viewpager.BaseFragmentViewPagerAdapter
import com.midevan.wsnb.modhome.R
import com.midevan.wsnb.modhome.databinding.FragmentHomeMainBinding
import com.midevan.wsnb.modhome.viewmodel.HomeViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeMainFragment : BaseFragment() {

    private val homeViewModel by viewModels<HomeViewModel>()

    /**
     * contentView must be inflated before the first access; initView is the first use.
     */
    private val bind by lazy { FragmentHomeMainBinding.bind(contentView) }

    /**
     * navigation 线
     */
    private val navigationLine: CustomLinePagerIndicator by lazy {
        CustomLinePagerIndicator(context).apply {
            lineWidth = 12F.dp().toFloat()
            roundRadius = 2F.dp().toFloat()
            lineHeight = 2F.dp().toFloat()
            yOffset = 4F.dp().toFloat()
            // In MODE_EXACTLY the line is drawn at lineWidth (12dp) rather than the title width.
            mode = LinePagerIndicator.MODE_EXACTLY

            // The leading edge accelerates and the trailing edge decelerates, so the line
            // stretches and then catches up during a swipe.
            startInterpolator = AccelerateInterpolator()
            endInterpolator = DecelerateInterpolator(1.2f)
        }
    }

    /**
     * navigation 字体
     */
    private val navigationTexts by lazy { mutableListOf<CustomTitleView>() }

    /**
     * Passed as is to both search routes; it may be null.
     */
    private var topActivityAtmosphere: String? = null

    /**
     * 是否顶部是氛围图
     */
    private var isAtmosphere = true

    /**
     * 顶部搜索框字体颜色
     */
    private var searchFontColor = R.color.colorAccent.color()

    /**
     * 类目字体颜色
     */
    private var classifyFontColor = R.color.white.color()

    /**
     * 顶部消息图标颜色
     */
    private var messageIconColor = R.color.white.color()

    override fun getLayoutId() = R.layout.fragment_home_main

    override fun initView() {
        bind.topAtom.setData(R.drawable.bg_home_atom)
        initHomeSearchBar()
    }

    override fun initData() {
        //加载首页搜索词
        loadData()
    }

    private fun loadData() {
        //加载首页搜索词
        homeViewModel.getSearchWords()
    }


    override fun registerObserver() {
        super.registerObserver()
        //加载类目
        homeViewModel.getGoodsCategoryLevelFirst { categoryList ->
            categoryList.add(0, GoodsCategory("-1", "推荐", ""))
            setCategoryView(categoryList)
        }
        //获取搜索词
        homeViewModel.searchWords.observe(this) {
            bind.searchBar.setSearchKey(it)
        }

        //下拉刷新，
        homeViewModel.recommendRefresh.observe(this) {
            // LiveData redelivers its last value to a new observer. Setting it back to false stops
            // one refresh from reloading the search words again.
            if (it) {
                //重新加载搜索词
                loadData()
                //置为false
                homeViewModel.recommendRefresh.value = false
            }
        }

        homeViewModel.uiConfig.observe(this) {
            //顶部文字变色
            it.forEach { model ->
                when (model.type) {
                    "message_icon_color" -> {
                        // White is passed to parseColor as the default colour.
                        messageIconColor = parseColor(model.contents, R.color.white.color())
                        //顶部图标颜色
                        bind.searchBar.setMessageColor(messageIconColor)
                    }
                    "home_search_font_color" -> {
                        searchFontColor = parseColor(model.contents, R.color.colorAccent.color())
                        //顶部字体颜色
                        bind.searchBar.setSearchTextColor(if (isAtmosphere) searchFontColor else R.color.colorAccent.color())
                    }
                    "home_search_classify_font_color" -> {
                        classifyFontColor = parseColor(model.contents, R.color.white.color())
                        //类目字体颜色
                        setNavigationLine()
                        setNavigationText()
                    }

                }
            }

        }

        homeViewModel.slopAdData.observe(this) {
            // The view is created only on the first non-null ad. A null before that leaves it
            // uninitialized, so a later ad can still create and attach it.
            if (!this::slopADView.isInitialized) {
                if (it != null) {
                    slopADView = SlopADView(mContext)
                    slopADView.layoutParams =
                        FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    rootView.addView(slopADView)
                    initSlopADView(it)
                }
            } else {
                //延迟4秒后更新浮窗广告
                lifecycleScope.launch {
                    delay(4000)
                    if (it == null) {
                        if (slopADView.parent != null)
                            rootView.post {
                                rootView.removeView(slopADView)
                            }
                    } else {
                        if (slopADView.parent == null)
                            rootView.addView(slopADView)
                        initSlopADView(it)
                    }
                }
            }

        }
    }

    private lateinit var slopADView: SlopADView
    private fun initSlopADView(model: HomeOperateBannerModel) {
        slopADView.setADImageUrl(model.imageUrl)
        slopADView.setAdClickAction {
            context?.operateRoute(model)
            AnalysisUtil.setLevel3Analysis("1008")
            EventBusUtils.post(
                BuryingPointModel(
                    SpmPage.SPM_PAGE_HOME.code,
                    SpmModule.SPM_MODULE_FLOAT_AD.code,
                    BusinessCommonModelJson = requireContext().typeAndValue(model)
                )
            )
        }
    }

    /**
     * 设置类目View
     */
    private fun setCategoryView(categoryList: MutableList<GoodsCategory>) {
        val commonNavigator = CommonNavigator(requireContext())
        val fragments = mutableListOf<Fragment>()
        categoryList.forEach {
            if (it.id == "-1") {
                fragments.add(HomeRecommendFragment.newInstance())
            } else {
                fragments.add(HomeCategoryFragment.newInstance(it.id, it.icon))
            }
        }

        //tab
        navigationTexts.apply {
            for (index in categoryList.indices) {
                val itemTextView = CustomTitleView(requireContext())
                itemTextView.text = categoryList[index].name
                itemTextView.gravity = Gravity.CENTER
                // Both normal and selected use classifyFontColor while isAtmosphere holds, so the
                // tab text colour does not change on selection.
                itemTextView.mNormalColor = if (isAtmosphere) classifyFontColor else R.color.textSecondColor.color(requireContext())
                itemTextView.mSelectedColor = if (isAtmosphere) classifyFontColor else R.color.colorAccent.color(requireContext())
                itemTextView.mSelectedSize = 14F
                itemTextView.mNormalSize = 14F
                // Tab index maps straight to a pager page, which holds because fragments and
                // titles are built from categoryList in the same order.
                itemTextView.clickNoRepeat { bind.viewPager.currentItem = index }
                add(itemTextView)
            }
        }

        //tabSelect
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount() = categoryList.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                // Title views are cached and returned again on every call. A view can have only
                // one parent, so any previous parent is asked to drop it on its next message-loop
                // pass.
                if (navigationTexts[index].parent != null) {
                    (navigationTexts[index].parent as? ViewGroup)?.let {
                        it.post {
                            it.removeView(navigationTexts[index])
                        }
                    }
                }
                return navigationTexts[index]
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                // The same single indicator instance is reused for the navigator, so it is
                // detached from any earlier parent the same way as the titles.
                if (navigationLine.parent != null) {
                    (navigationLine.parent as? ViewGroup)?.let {
                        it.post {
                            it.removeView(navigationLine)
                        }
                    }
                }
                return navigationLine.apply {
                    setColors(if (isAtmosphere) classifyFontColor else R.color.colorAccent.color(requireContext()))
                }
            }
        }
        bind.magicIndicator.navigator = commonNavigator
        // This forwards pager scroll and selection to the indicator, so it needs the navigator set
        // above.
        ViewPagerHelper.bind(bind.magicIndicator, bind.viewPager)
        bind.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                // Page 0 is the recommend tab inserted in registerObserver, so only leaving for it
                // resets scrollStatusUp.
                if (position == 0) {
                    homeViewModel.scrollStatusUp.value = false
                }
            }
        })
        // childFragmentManager ties the page fragments to this fragment's lifecycle.
        bind.viewPager.adapter = BaseFragmentViewPagerAdapter(childFragmentManager, fragments)
    }

    /**
     * 设置tab颜色
     */
    private fun setNavigationLine() {
        navigationLine.setPaintColor(classifyFontColor)
    }

    /**
     * 设置text颜色
     */
    private fun setNavigationText() {
        navigationTexts.forEach {
            it.setPaintColor(classifyFontColor, classifyFontColor)
        }
    }

    /**
     * 初始化搜索框
     */
    private fun initHomeSearchBar() {
        bind.searchBar.apply {
            // A real word goes straight to results, and only then is the key recorded in the
            // tracking content; otherwise the search page opens prefilled with the key.
            searchClick { key, isWord ->
                EventBusUtils.post(
                    BuryingPointModel(
                        SpmPage.SPM_PAGE_HOME.code,
                        SpmModule.SPM_MODULE_SEARCH.code,
                        SpmPosition.SPM_POS_SEARCH.code,
                        BusinessCommonModelJson = TypeAndValue("103017", "103001", if (isWord) key else null).parseToContent()
                    )
                )
                AnalysisUtil.setLevel3Analysis("1001")
                AnalysisUtil.setLevel4Analysis("1003")
                if (!isWord) {
                    RouteHelper.toSearchActivity(search = key, topActivityAtmosphere = topActivityAtmosphere)
                } else {
                    RouteHelper.toSearchResultsActivity(key, topActivityAtmosphere)
                }
            }
            scanClick {
                EventBusUtils.post(
                    BuryingPointModel(
                        SpmPage.SPM_PAGE_HOME.code,
                        SpmModule.SPM_MODULE_SEARCH.code,
                        SpmPosition.SPM_POS_SCAN.code
                    )
                )
                AnalysisUtil.setLevel3Analysis("1001")
                AnalysisUtil.setLevel4Analysis("1002")
                // The scanner is opened from the callback of the camera permission request, not
                // directly.
                requestPermission(arrayOf(PermissionDescBean(Manifest.permission.CAMERA, "相机权限使用说明:\n用于扫一扫等场景")))
                {
                    RouteHelper.toScanActivity()

                }
            }
            messageClick {
                // Tracking and navigation both sit inside the login check, so a message click is
                // counted only when that block runs.
                LoginHelper.checkLogin {
                    EventBusUtils.post(
                        BuryingPointModel(
                            SpmPage.SPM_PAGE_HOME.code,
                            SpmModule.SPM_MODULE_SEARCH.code,
                            SpmPosition.SPM_POS_MESSAGE.code
                        )
                    )
                    AnalysisUtil.setLevel3Analysis("1001")
                    AnalysisUtil.setLevel4Analysis("1001")
                    RouteHelper.toMessageActivity()
                }
            }
            setMessageColor(if (isAtmosphere) messageIconColor else R.color.textPrimaryColor.color())
        }
    }

    /**
     * Turns on EventBus registration in the base class, which unreadMsg needs to receive events.
     */
    override fun isEventBus() = true


    /**
     * 消息数量变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun unreadMsg(msg: UnreadMsgCountEventbus) {
        // The subscription is sticky, so the last posted count arrives on registration even if it
        // was sent earlier. The badge update runs in lifecycleScope with exceptionHandlerNoToast
        // as its handler.
        lifecycleScope.launch(exceptionHandlerNoToast) {
            bind.searchBar.setUnReadMsgNum(msg.count, msg.showPoint)
        }
    }


}
