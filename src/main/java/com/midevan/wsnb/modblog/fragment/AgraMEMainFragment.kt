/*
 * Hosts a three-tab pager (attention, discover, live) under a scaled-title indicator, with a
 * search entry that opens AMASearchActivity. Both tab changes and the shared view model's
 * white-theme flag go to renderSearchLayout and notifyIndicator. The search text, the icon and the
 * title colors turn white only while the live tab is current and the flag is true. The pager opens
 * on the discover tab, and FARMER_SAY main-page events received through EventBus can switch tabs
 * by their extra string.
 */
package com.midevan.wsnb.modblog.fragment

import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.midevan.modcommon.base.BaseFragment
import com.midevan.modcommon.entry.main.MainPagerChangeModel
import com.midevan.modcommon.net.exceptionHandlerNoToast
import com.midevan.modcommon.utils.ext.MagicIndicatorType
import com.midevan.modcommon.utils.ext.bindViewPager
import com.midevan.modcommon.utils.ext.clickNoRepeat
import com.midevan.modcommon.utils.ext.color
import com.midevan.modcommon.utils.ext.dp
import com.midevan.modcommon.widget.transitionPager.ScaleTransitionPagerTitleView
import com.midevan.modcommon.widget.viewpager.BaseFragmentPagerAdapter
import com.midevan.wsnb.modblog.R
import com.midevan.wsnb.modblog.activity.AMASearchActivity
import com.midevan.wsnb.modblog.databinding.FragmentAgraMeMainBinding
import com.midevan.wsnb.modblog.mvvm.AgraMEViewModel
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

//农人说
class AgraMEMainFragment : BaseFragment() {
    /**
     * Lazy, so contentView must already be inflated on first access, which happens from initView
     * onward.
     */
    internal val bind: FragmentAgraMeMainBinding by lazy {
        FragmentAgraMeMainBinding.bind(contentView)
    }

    /**
     * Scoped to the host activity, so the white-theme flag is shared with other fragments of that
     * activity and may be set from them.
     */
    private val viewModel: AgraMEViewModel by activityViewModels()

    /**
     * Position of AgraMELiveFragment in fragments; it must stay aligned with the list and with the
     * "直播" title.
     */
    private val liveIndex = 2

    /**
     * Created once; the adapter returns these same instances, in the same order as the indicator
     * titles.
     */
    private val fragments = arrayListOf<BaseFragment>(
        AgraMEAttentionFragment(), AgraMERecommendFragment(), AgraMELiveFragment()
    )

    override fun getLayoutId(): Int {
        return R.layout.fragment_agra_me_main
    }

    override fun initView() {
        bind.viewPager.apply {
            adapter = BaseFragmentPagerAdapter(
                childFragmentManager,
                object : BaseFragmentPagerAdapter.OnRegisterFragmentCallBack {
                    override fun createFragment(position: Int): Fragment {
                        return fragments[position]
                    }

                    override fun size(): Int {
                        return fragments.size
                    }
                })
            // A limit of 3 keeps every page alive, so switching tabs does not recreate them.
            bind.viewPager.offscreenPageLimit = fragments.size
        }
        bind.tvSearchTitle.clickNoRepeat {
            startActivity(AMASearchActivity::class.java)
        }
        // The callback gets the newly selected index; for example, index 2 with the flag true
        // renders white, and index 1 renders grey whatever the flag.
        bind.indicator.bindViewPager(
            bind.viewPager,
            titles = listOf("关注", "发现", "直播"),
            isAdjustMode = false,
            type = MagicIndicatorType.SCALE,
        ) {
            // the live tab may use the white theme
            renderSearchLayout(it == liveIndex && viewModel.isWhiteThemeIndicator().value == true)
            notifyIndicator(it)
        }
    }

    override fun initData() {
        // Index 1 is the discover (recommend) tab.
        bind.viewPager.currentItem = 1
    }

    override fun registerObserver() {
        super.registerObserver()
        // Re-renders for the current tab whenever the flag changes, so the colors update without a
        // tab switch.
        viewModel.isWhiteThemeIndicator().observe(this) {
            renderSearchLayout(it && bind.viewPager.currentItem == liveIndex)
            notifyIndicator(bind.viewPager.currentItem)
        }
    }

    /**
     * isWhiteTheme defaults to the flag's current value, with null treated as false.
     */
    private fun notifyIndicator(
        index: Int,
        isWhiteTheme: Boolean = viewModel.isWhiteThemeIndicator().value == true
    ) {
        // The bound 3 matches the three titles; the casts assume a CommonNavigator whose title
        // views are ScaleTransitionPagerTitleView.
        for (i in 0 until 3) {
            val commonNavigator = bind.indicator.navigator as CommonNavigator
            (commonNavigator.getPagerTitleView(i) as ScaleTransitionPagerTitleView).apply {
                if (index == liveIndex && isWhiteTheme) {
                    normalColor = Color.parseColor("#CCFFFFFF")
                    selectedColor = Color.parseColor("#FFFFFF")
                } else {
                    normalColor = color(R.color.textSecondColor)
                    selectedColor = color(R.color.textPrimaryColor)
                }
                // Sets the visible color immediately from the chosen palette: the selected title
                // gets selectedColor and the others normalColor.
                if (index == i) {
                    setTextColor(selectedColor)
                } else {
                    setTextColor(normalColor)
                }
            }
        }
    }

    private fun renderSearchLayout(isWhiteTheme: Boolean) {
        val color = if (isWhiteTheme) "#ffffff" else "#666666"
        bind.tvSearchTitle.setTextColor(Color.parseColor(color))
        // Mirrors the theme into the view's selected state.
        bind.tvSearchTitle.isSelected = isWhiteTheme

        val icon = ContextCompat.getDrawable(
            requireContext(),
            if (isWhiteTheme) R.drawable.ic_search_white else R.drawable.ic_search_gray
        )
        // setCompoundDrawables draws using the drawable's own bounds, so an 18dp square is set
        // first.
        icon?.setBounds(0, 0, 18f.dp(context), 18f.dp(context))
        bind.tvSearchTitle.setCompoundDrawables(null, null, icon, null)
    }

    override fun isEventBus(): Boolean {
        return true
    }

    /**
     * Runs on the main thread; only FARMER_SAY is handled, and an unrecognised extra leaves the
     * current tab unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun mainPagerChange(mainPage: MainPagerChangeModel.MainPage) {
        if (mainPage == MainPagerChangeModel.MainPage.FARMER_SAY) {
            lifecycleScope.launch(exceptionHandlerNoToast) {
                if (mainPage.extra == "BlogPage") {
                    bind.viewPager.currentItem = 1
                } else if (mainPage.extra == "livePage") {
                    bind.viewPager.currentItem = liveIndex
                } else if (mainPage.extra == "AttentionPage") {
                    bind.viewPager.currentItem = 0
                }
            }
        }
    }
}
