/*
 * Switches the live area between a full-screen child and a list child, using a toggle button in
 * the fragment. isListPage holds the current mode. switchList uses it to set the button, swap the
 * child in list_fragment and push the theme state out. The theme goes to the activity-scoped view
 * model's white-theme indicator and, over the event bus, as the main tab's dark-theme flag.
 * onResume and onPause post that flag again or clear it as the page shows or hides.
 */
package com.midevan.wsnb.modblog.fragment

import android.graphics.Color
import androidx.fragment.app.activityViewModels
import com.midevan.modcommon.base.BaseFragment
import com.midevan.modcommon.entry.event.FlagEvent
import com.midevan.modcommon.utils.EventBusUtils
import com.midevan.modcommon.utils.ShapeCreator
import com.midevan.modcommon.utils.ext.clickNoRepeat
import com.midevan.wsnb.modblog.R
import com.midevan.wsnb.modblog.databinding.FragmentAgraMeLiveBinding
import com.midevan.wsnb.modblog.fragment.live.AgraMELiveFullScreenFragment
import com.midevan.wsnb.modblog.fragment.live.AgraMELiveListFragment
import com.midevan.wsnb.modblog.mvvm.AgraMEViewModel

class AgraMELiveFragment : BaseFragment() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_agra_me_live
    }

    private val bind by lazy { FragmentAgraMeLiveBinding.bind(contentView) }
    /**
     * Starts false, so the first initView opens in full-screen mode.
     */
    private var isListPage = false

    private val viewModel by activityViewModels<AgraMEViewModel>()
    /**
     * Built once, so each switch re-adds the same two fragment instances rather than creating new
     * ones.
     */
    private val fragmentList by lazy {
        listOf<BaseFragment>(
            AgraMELiveFullScreenFragment(),
            AgraMELiveListFragment()
        )
    }

    override fun initView() {
        bind.btnSwitchList.clickNoRepeat {
            // The button's selected state mirrors isListPage, so each click flips the mode.
            switchList(!bind.btnSwitchList.isSelected)
        }
        switchList(isListPage)
    }

    private fun switchList(isListPage: Boolean) {
        this.isListPage = isListPage
        // Dark main-tab theme is on only in full-screen mode while this page shows. onResume
        // re-posts it and onPause turns it off when leaving.
        if (isResumed) EventBusUtils.post(FlagEvent("FLAG_OPEN_MAIN_TAB_DARK_THEME", !isListPage))
        // Activity-scoped, so other fragments in the same activity can see that full-screen mode
        // is on.
        viewModel.isWhiteThemeIndicator().value = !isListPage
        bind.btnSwitchList.isSelected = isListPage
        // The label names the mode the next click switches to, not the current one.
        bind.btnSwitchList.text = if (isListPage) "滑动\n模式" else "列表\n模式"
        // The background is rebuilt on every switch, with only the left corners rounded.
        ShapeCreator.create()
            .setCornerRadiusLT(20f)
            .setCornerRadiusLB(20f)
            .setStrokeColor(Color.parseColor("#33999999"))
            .setStrokeWidth(1)
            .setSolidColor(Color.parseColor("#59000000"))
            .into(bind.btnSwitchList)
        // Index 1 is the list child and index 0 the full-screen child. The commit is asynchronous,
        // unlike the commitNow used elsewhere.
        childFragmentManager.beginTransaction().apply {
            if (isListPage)
                replace(R.id.list_fragment, fragmentList[1])
            else
                replace(R.id.list_fragment, fragmentList[0])
        }.commit()


    }

    override fun onResume() {
        super.onResume()
        EventBusUtils.post(FlagEvent("FLAG_OPEN_MAIN_TAB_DARK_THEME", !isListPage))
    }

    override fun onPause() {
        super.onPause()
        EventBusUtils.post(FlagEvent("FLAG_OPEN_MAIN_TAB_DARK_THEME", false))
    }

    override fun initData() {

    }
}
