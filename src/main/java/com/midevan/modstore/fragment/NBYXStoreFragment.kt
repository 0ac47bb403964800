/*
 * Hosts a store screen with a two-page ViewPager, a title indicator, back and share buttons, and a
 * header background. Two LiveData from the activity-scoped NBYXViewModel drive it. haveLiveData
 * decides whether the second page can be reached and rebuilds the indicator with one or two
 * titles, while nbyxAtmosphereConfigLiveData may swap the header image and recolor the buttons and
 * titles. initData seeds haveLiveData with false, so the screen starts with a single title and
 * swiping turned off. Page-change events are forwarded to the indicator so that it tracks swipes.
 */
package com.midevan.modstore.fragment

import android.content.Context
import android.view.Gravity

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager.widget.ViewPager

import com.midevan.modcommon.base.BaseFragment
import com.midevan.modcommon.constants.Constants
import com.midevan.modcommon.utils.ToastUtils
import com.midevan.modcommon.utils.ext.clickNoRepeat
import com.midevan.modcommon.utils.ext.color
import com.midevan.modcommon.utils.ext.parseColor
import com.midevan.modcommon.widget.CustomTitleView
import com.midevan.modcommon.widget.viewpager.BaseFragmentPagerAdapter
import com.midevan.modstore.R
import com.midevan.modstore.databinding.FragmentNbyxStoreBinding
import com.midevan.modstore.mvvm.NBYXViewModel
import com.midevan.wsnb.wxapi.WXApiManager
import com.midevan.wsnb.wxapi.WxApiShare

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class NBYXStoreFragment : BaseFragment() {
    override fun getLayoutId() = R.layout.fragment_nbyx_store

    /**
     * Lazy on contentView, so it may only be read once the layout has been inflated.
     */
    private val bind: FragmentNbyxStoreBinding by lazy {
        FragmentNbyxStoreBinding.bind(contentView)
    }

    /**
     * Scoped to the host activity, so values set there by other fragments of that activity reach
     * this one too.
     */
    private val vm: NBYXViewModel by activityViewModels()

    /**
     * There are always two pages. The pager size stays 2 even when only one title is shown, and
     * haveLiveData blocks swiping instead.
     */
    private val fragments by lazy {
        arrayListOf<BaseFragment>(
            BaseFragment.BaseThemeFragment(R.layout.fragment_nbyx_store_shop),
            BaseFragment.BaseThemeFragment(R.layout.fragment_nbyx_store_broadcast)
        )
    }

    /**
     * Default color for titles and icons, replaced when a configured font color arrives.
     */
    private var configFontColor = color(R.color.white)

    override fun initView() {
        bind.btnBack.clickNoRepeat {
            activity?.finish()
        }

        bind.topBg.clearBackgroundDrawable(R.drawable.ic_nbyx_store_bg1)
        bind.viewPager.adapter =
            BaseFragmentPagerAdapter(childFragmentManager, object :
                BaseFragmentPagerAdapter.OnRegisterFragmentCallBack {
                override fun createFragment(position: Int): Fragment {
                    return fragments[position]
                }

                override fun size(): Int {
                    return fragments.size
                }

            })
        // The indicator is fed only through these callbacks, so the scroll offset, the selection
        // and the scroll state must all be passed on for it to follow the pager.
        bind.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                bind.indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                bind.indicator.onPageSelected(position)

            }

            override fun onPageScrollStateChanged(state: Int) {
                bind.indicator.onPageScrollStateChanged(state)
            }

        })

        bind.btnShare.clickNoRepeat {
            shareSmallProgram()
        }
    }

    /**
     * Builds a mini-program share from fixed title, image, path and id values, and the last
     * argument is chosen by Constants.IS_TEST. Errors surface as a short toast, while cancel and
     * success do nothing.
     */
    private fun shareSmallProgram() {
        WXApiManager.share(
            WXApiManager.SCENE_MINI,
            WxApiShare.ShareInfo.createMini(
                "农博优选",
                "",
                "https://img.shop.example/default/639791302493200384.png?x-oss-process=image/resize,w_300",
                "/mall/youxuan/home?tab=home",
                "YOUR_MINI_PROGRAM_ID",
                "/pages/nb-optimum/home/index",
                if (Constants.IS_TEST) 2 else 0
            ),
            object : WXApiManager.OnShareListener {
                override fun onError(errorCode: Int, errorMsg: String) {
                    ToastUtils.showShort(errorMsg)
                }

                override fun onCancel() {

                }

                override fun onSuccess() {

                }
            }
        )
    }

    /**
     * Replaces navigationTexts with one title view per entry. The navigator reads those views by
     * position and counts titleList.size of them.
     */
    private fun bindIndicator(titleList: List<String>) {
        // Clearing first stops old views from lingering, because getTitleView indexes this list
        // directly. After the loop, index i holds the view for titleList[i].
        navigationTexts.run {
            clear()
            titleList.forEachIndexed { index, _ ->
                add(CustomTitleView(requireContext()).apply {
                    setText(titleList[index])
                    gravity = Gravity.CENTER
                    setMNormalColor(configFontColor)
                    setMSelectedColor(configFontColor)
                    // The selected title is drawn at 22 against 18 for the others. The change in
                    // size is the only cue, because both colours are the same.
                    setMSelectedSize(22f)
                    setMNormalSize(18f)

                    clickNoRepeat {
                        bind.viewPager.setCurrentItem(index, true)
                    }
                })
            }
            CommonNavigator(context).apply {
                isAdjustMode = false
                adapter = object : CommonNavigatorAdapter() {
                    override fun getCount(): Int = titleList.size

                    override fun getTitleView(context: Context, index: Int): IPagerTitleView =
                        navigationTexts[index]

                    override fun getIndicator(context: Context): IPagerIndicator? = null
                }
            }.let {
                // A new navigator is built on every call and assigned to the indicator, so each
                // change of haveLiveData rebuilds the titles from scratch.
                bind.indicator.navigator = it
            }
        }

    }

    private val navigationTexts: MutableList<CustomTitleView> by lazy {
        mutableListOf()
    }

    override fun registerObserver() {
        super.registerObserver()
        // On true, both titles are shown and swiping is on. On false, swiping is off, the pager is
        // forced back to page 0 so the unreachable second page is never left showing, and only one
        // title is built.
        vm.haveLiveData.observe(this@NBYXStoreFragment) {
            bind.viewPager.setScrollEnabled(it)
            if (it) {
                //广播、商城均显示
                bindIndicator(listOf("农博优选", "直播"))
            } else {
                bind.viewPager.setCurrentItem(0)
                bindIndicator(listOf("农博优选"))
            }
        }

        vm.nbyxAtmosphereConfigLiveData.observe(this){
            it?.run {
                //显示背景图
                if (enable==1&&!upImg.isNullOrEmpty()){
                    bind.topBg.setBackgroundUrl(upImg)

                }
                //使用配置的字体颜色
                if (enable==1&&!fontColor.isNullOrEmpty()){
                    configFontColor = parseColor(fontColor
                        ,color(R.color.white))
                    bind.btnBack.setColorFilter(configFontColor)
                    bind.btnShare.setColorFilter(configFontColor)

                    //修改页面的指示器图标颜色
                    for (customTitleView in navigationTexts){
                        customTitleView.setPaintColor(configFontColor,configFontColor)
                    }

                }
            }

        }
    }

    override fun initData() {
        // Seeds the single-title state, and a later true from the view model unlocks the second
        // page.
        vm.haveLiveData.value = false
    }

    companion object {
        fun newInstance() = NBYXStoreFragment()
    }

}
