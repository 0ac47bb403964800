/*
 * Runs the main activity under Robolectric against the test server and checks its tab bar, its
 * route helper, and the home and farmer-say tabs. Each test starts from resetHome. startOnHome
 * waits until the home fragment's pager holds three category tabs before anything is checked. Time
 * is driven with the idle and idleFor helpers and started intents are read with nextStarted, so
 * timed behaviour such as the live opening a room is checked in simulated time.
 */
package com.midevan.wsnb

import com.midevan.apiserver.idle
import com.midevan.apiserver.idleFor
import com.midevan.apiserver.waitUntil
import com.midevan.apiserver.nextStarted
import android.view.View
import androidx.appcompat.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.midevan.libroute.RouteHelper
import com.midevan.modcommon.entry.event.FlagEvent
import com.midevan.modcommon.utils.EventBusUtils
import com.midevan.modcommon.webview.AgentWebActivity
import com.midevan.wsnb.modblog.widget.live.AgraMELiveOnlineView
import com.midevan.modorder.activity.OrderDetailActivity
import com.midevan.wsnb.modhome.allViews
import com.midevan.wsnb.modhome.page
import com.midevan.wsnb.modhome.fragment.HomeMainFragment
import com.midevan.wsnb.modhome.resetHome
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.midevan.wsnb.modblog.fragment.AgraMEMainFragment as FarmerSayFragment

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class MainActivityTest {

    @Before
    fun setUp() {
        resetHome()
    }

    /** MainActivity started on its home tab, once the server's category tabs are in the home pager. */
    private fun startOnHome(): Triple<MainActivity, HomeMainFragment, ViewPager> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        // single() fails if anything besides the home fragment is attached at start.
        val home = activity.supportFragmentManager.fragments.single() as HomeMainFragment
        val pager = home.requireView().requireViewById<ViewPager>(R.id.viewPager)
        waitUntil("category tabs from the server") { pager.adapter?.count == 3 }
        return Triple(activity, home, pager)
    }

    @Test
    fun startShowsHomeWithServerDataThenFarmerSayAndTintsTabBar() {
        val (activity, home, _) = startOnHome()
        assertTrue(allViews(home.requireView()).any { it is TextView && it.text == "水果" })
        // The wait confirms that the startup version check ran and ended in an AlertDialog.
        waitUntil("update dialog for the server's newer version") { ShadowDialog.getLatestDialog() is AlertDialog }

        activity.tabBar.selectedItemId = R.id.tab_farmer_say
        val farmerSay = activity.supportFragmentManager.fragments.filterIsInstance<FarmerSayFragment>().single()
        // Switching tabs hides the home fragment instead of removing it, so both fragments stay
        // attached.
        assertTrue(farmerSay.isVisible && home.isHidden)
        // The tab bar colour is read only after idling, because the change is applied through the
        // main looper, not inside the tab switch.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(Color.WHITE, (activity.tabBar.background as ColorDrawable).color)

        // The dark-theme flag on the event bus turns the tab bar black with no idling. Selecting
        // home then turns it white again.
        EventBusUtils.post(FlagEvent("FLAG_OPEN_MAIN_TAB_DARK_THEME", true))
        assertEquals(Color.BLACK, (activity.tabBar.background as ColorDrawable).color)
        activity.tabBar.selectedItemId = R.id.tab_home
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(Color.WHITE, (activity.tabBar.background as ColorDrawable).color)
    }

    @Test
    fun routerStartsOwnScreensAndHandsOtherPagesToTheScheme() {
        val app = RuntimeEnvironment.getApplication()
        RouteHelper.toOrderDetailActivity("o1")
        val own = nextStarted()!!
        assertEquals(OrderDetailActivity::class.java.name, own.component!!.className)
        assertEquals("o1", own.getStringExtra("orderId"))

        RouteHelper.toWebActivity(path = "/findVenue")
        val web = nextStarted()!!
        assertEquals(AgentWebActivity::class.java.name, web.component!!.className)
        // A path-only web route is prefixed with the server URL held in the apiserver.url system
        // property.
        assertEquals(System.getProperty("apiserver.url") + "/findVenue", web.getStringExtra("url"))

        RouteHelper.toStoreMainActivity("s9", true)
        val foreign = nextStarted()!!
        // Screens not started directly are handed over as a scheme URI carrying storeId and
        // fromBlog as query parameters.
        assertEquals("midevan.wsnb://storeMain?storeId=s9&fromBlog=true", foreign.dataString)

        // checkActivities(true) makes startActivity fail for intents that no activity resolves, so
        // the route helper's fallback toast is what appears.
        shadowOf(app).checkActivities(true)
        RouteHelper.toScanActivity()
        assertEquals(app.getString(R.string.route_no_page), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun homePagesComeBackWithTheirDataAndAGoodsTapWithNothingToOpenItSaysSo() {
        val (activity, _, pager) = startOnHome()
        // 蔬菜, 水果, 蔬菜 again: the recommend page, two pages away from 水果, comes back
        listOf(1, 2, 1, 0).forEach { pager.currentItem = it; idle() }
        val recommend = pager.page(0).requireView()
        // isShown requires the view and all its ancestors to be visible, so the recommend page's
        // content must come back, not just its view.
        assertTrue(allViews(recommend).any { it is TextView && it.text == "满99包邮" && it.isShown })

        pager.currentItem = 1; idle()
        val rv = pager.page(1).requireView().requireViewById<RecyclerView>(R.id.rvGoods)
        // idle runs inside the wait, so each check comes after the pending main-thread work that
        // binds rows.
        waitUntil("category goods") { idle(); rv.findViewHolderForAdapterPosition(1) != null }
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(activity.getString(R.string.route_no_page), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theLivePlaysOnlyWhileItsPageAndItsTabShow() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        activity.tabBar.selectedItemId = R.id.tab_farmer_say
        val farmerSay = activity.supportFragmentManager.fragments.filterIsInstance<FarmerSayFragment>().single()
        waitUntil("the first live on the offscreen 直播 page") { allViews(farmerSay.requireView()).any { it is AgraMELiveOnlineView } }
        // 14 s of looper time pass while the live page is off screen, and no intent may start in
        // that time.
        idleFor(14_000)
        assertNull("a room opened from the hidden 直播 page", nextStarted())

        // Item 2 of the farmer-say pager is the live page. After 5 s there the home tab is
        // selected, so the room must not open behind home either.
        farmerSay.requireView().requireViewById<ViewPager>(R.id.view_pager).currentItem = 2
        idleFor(5_000)
        activity.tabBar.selectedItemId = R.id.tab_home
        idleFor(14_000)
        assertNull("a room opened behind the home tab", nextStarted())

        activity.tabBar.selectedItemId = R.id.tab_farmer_say
        idleFor(14_000)
        // A room opens only once both the page and its tab are shown, as an intent whose data URI
        // has authority liveDetailList.
        assertEquals("liveDetailList", nextStarted()?.data?.authority)
    }
}
