/*
 * Hosts the two bottom tabs and swaps their fragments by hand. showPage keeps one fragment per
 * tab, tagged with the tab id, and hides and pauses the others; a tab's page is created the first
 * time it is shown. The farmer-say page can ask for a dark tab bar through a FlagEvent on the
 * event bus. tintTabBar combines that request with the selected tab, so the dark look appears only
 * on that tab. On start the activity also checks for an update and offers a dialog when a newer
 * version exists.
 */
package com.midevan.wsnb

import android.content.res.ColorStateList
import android.graphics.Color
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.midevan.modcommon.base.BaseActivity
import com.midevan.modcommon.constants.Constants
import com.midevan.modcommon.entry.event.FlagEvent
import com.midevan.modcommon.viewmodel.AppUpdateViewModel
import com.midevan.wsnb.modhome.fragment.HomeMainFragment
import com.midevan.modcommon.utils.EventBusUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** The launcher: bottom tabs for the home page and the farmer-say page; checks for a new version. */
class MainActivity : BaseActivity() {

    private val appUpdateViewModel: AppUpdateViewModel by viewModels()

    lateinit var tabBar: BottomNavigationView
        private set

    private fun createPage(tabId: Int): Fragment = when {
        tabId == R.id.tab_home -> HomeMainFragment()
        // Constants.APP_TYPE picks which farmer-say fragment class is used; every tab id other
        // than home gets one of these.
        Constants.APP_TYPE == Constants.AppType.CFNB -> com.midevan.cfnb.modblog.fragment.AgraMEMainFragment()
        else -> com.midevan.wsnb.modblog.fragment.AgraMEMainFragment()
    }

    override fun getLayoutId() = R.layout.activity_main

    override fun isShowTitleBar() = false

    override fun initView() {
        tabBar = findViewById<BottomNavigationView>(R.id.main_tab_bar)!!
        tabBar.setOnItemSelectedListener {
            showPage(it.itemId)
            // Posted because the bar marks the new item as selected only after this listener
            // returns true, so selectedItemId still holds the old tab at this point.
            tabBar.post { tintTabBar() }
            true
        }
        // The initially selected tab is shown directly, because the listener is not called for it.
        showPage(tabBar.selectedItemId)
        EventBusUtils.register(this)
    }

    override fun initData() {
        appUpdateViewModel.appManager = AppManager
        appUpdateViewModel.registerForActivityResult(this)
        // The dialog appears only when the check reports a newer version and also supplies its
        // data.
        appUpdateViewModel.checkAppUpdate { newer, data ->
            if (newer && data != null) appUpdateViewModel.showUpdateDialog(this, data)
        }
    }

    private fun showPage(tabId: Int) {
        // Tab ids become fragment tags, so each tab has at most one fragment, and later taps find
        // it again.
        val tag = tabId.toString()
        val transaction = supportFragmentManager.beginTransaction()
        // A hidden tab is paused (STARTED at most) until its tab is tapped again.
        supportFragmentManager.fragments.forEach { if (it.tag != tag) transaction.hide(it).setMaxLifecycle(it, Lifecycle.State.STARTED) }
        val page = supportFragmentManager.findFragmentByTag(tag)
        if (page == null) transaction.add(R.id.main_container, createPage(tabId), tag)
        else transaction.show(page).setMaxLifecycle(page, Lifecycle.State.RESUMED)
        // commitNow applies the change at once, so the next tap already finds the added fragment
        // by its tag.
        transaction.commitNow()
    }

    /** The farmer-say page's last word on the dark tab bar; it applies while that tab is shown. */
    private var farmerSayDark = false

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFlagEvent(event: FlagEvent) {
        if (event.flag != "FLAG_OPEN_MAIN_TAB_DARK_THEME") return
        // Any value other than true, including null, turns the dark look off.
        farmerSayDark = event.value == true
        tintTabBar()
    }

    private fun tintTabBar() {
        val dark = farmerSayDark && tabBar.selectedItemId == R.id.tab_farmer_say
        tabBar.setBackgroundColor(if (dark) Color.BLACK else Color.WHITE)
        // The checked state must come first: the empty state set matches every item, so any entry
        // after it would never be reached.
        val colors = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
            intArrayOf(if (dark) Color.WHITE else Color.parseColor("#FF2BA84A"), if (dark) Color.GRAY else Color.DKGRAY)
        )
        tabBar.itemTextColor = colors
        tabBar.itemIconTintList = colors
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy, so no event is delivered to the activity while it
        // is torn down.
        EventBusUtils.unregister(this)
        super.onDestroy()
    }
}
