/*
 * Drives the live tab through its real fragments: switching between full-screen and list modes,
 * the full-screen pager's countdown into a room, scrolling to the next live, the paged grid, and
 * the cfnb main page that hosts the tab. Every test resets the API server and signs out. A
 * FlagCollector registered on EventBus around each test records the dark-theme flags the fragments
 * post. Room openings are read back as the data URI of the next started activity.
 */
package com.midevan.live

import com.midevan.apiserver.hostFragment
import com.midevan.apiserver.idle
import com.midevan.apiserver.idleFor
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.midevan.apiserver.TestApiServer
import com.midevan.cfnb.modblog.databinding.FragmentAgraMeMainCfnbBinding
import com.midevan.modcommon.sp.UserInfoManager
import com.midevan.wsnb.modblog.R
import com.midevan.wsnb.modblog.fragment.AgraMELiveFragment
import com.midevan.wsnb.modblog.fragment.live.AgraMELiveFullScreenFragment
import com.midevan.wsnb.modblog.fragment.live.AgraMELiveListFragment
import com.midevan.wsnb.modblog.mvvm.AgraMEViewModel
import com.midevan.wsnb.modblog.widget.live.AgraMELiveNoticeView
import com.midevan.wsnb.modblog.widget.live.AgraMELiveOnlineView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.midevan.cfnb.modblog.fragment.AgraMEMainFragment as CfnbMainFragment

/** The live jobs through the fragments, against the API server stand-in. */
@RunWith(RobolectricTestRunner::class)
class LiveJobsTest {
    /**
     * Registered in setUp and unregistered in tearDown, so flags from one test never reach another
     * test's collector.
     */
    private val flags = FlagCollector()

    @Before
    fun setUp() {
        TestApiServer.reset()
        UserInfoManager.token = ""
        flags.register()
    }

    @After
    fun tearDown() = flags.unregister()

    /**
     * Reading nextStartedActivity removes it from the queue, so each call returns the next route,
     * or null when nothing was started.
     */
    private fun nextRoute(): String? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.data?.toString()

    /**
     * The child in R.id.list_fragment shows the current mode, full screen or list.
     */
    private fun Fragment.liveChild() = childFragmentManager.findFragmentById(R.id.list_fragment)

    /**
     * A missing adapter counts as empty.
     */
    private fun RecyclerView.loaded() = (adapter?.itemCount ?: 0) > 0

    /**
     * Values come in posting order, so the tests read the last one to get the current theme.
     */
    private fun dark() = flags.events.filter { it.flag == "FLAG_OPEN_MAIN_TAB_DARK_THEME" }.map { it.value }

    @Test
    fun liveTabSwitchesModesAndPostsTheDarkThemeFlag() {
        val live = AgraMELiveFragment()
        val activity = hostFragment(live)
        val vm = ViewModelProvider(activity)[AgraMEViewModel::class.java]
        // The tab opens in full-screen mode with the dark flag and a white indicator.
        assertTrue(live.liveChild() is AgraMELiveFullScreenFragment)
        assertEquals(true, dark().last())
        assertEquals(true, vm.isWhiteThemeIndicator().value)
        val btn = live.requireView().findViewById<TextView>(R.id.btn_switch_list)!!
        assertEquals("列表\n模式", btn.text.toString())

        // Each switch swaps the child fragment, posts the opposite dark flag and relabels the
        // button with the mode it would switch to next.
        btn.performClick(); idle()
        assertTrue(live.liveChild() is AgraMELiveListFragment)
        assertEquals(false, dark().last())
        assertEquals(false, vm.isWhiteThemeIndicator().value)
        assertEquals("滑动\n模式", btn.text.toString())

        idleFor(600) // clickNoRepeat's interval
        btn.performClick(); idle()
        assertTrue(live.liveChild() is AgraMELiveFullScreenFragment)
        assertEquals(true, dark().last())
    }

    @Test
    fun fullScreenPagerPlaysTheSnappedOnlineLiveAndEntersItsRoom() {
        val live = AgraMELiveFragment()
        hostFragment(live)
        // find walks the tree depth first, so the first match is the outermost RecyclerView, which
        // is the pager.
        val rv = live.requireView().find<RecyclerView>().first()
        // Rows arrive only after the server answers, and the extra idle lets them bind.
        waitUntil { rv.loaded() }
        idle()
        // live.json lists an online live first, then a notice, then a replay
        assertEquals(listOf(1, 0, 2), (0..2).map { rv.adapter!!.getItemViewType(it) })
        val online = rv.find<AgraMELiveOnlineView>().first()
        assertEquals("@云雾茶园", online.bind.storeNameTv.text.toString())
        assertEquals("直播中", online.bind.liveStatusTv.text.toString())
        // the IM SDK without its native library answers 6013 (not initialised): no tip for that code
        assertEquals(View.GONE, online.bind.errorRoot.visibility)
        assertEquals("点击进入直播间", online.bind.countDownTv.text.toString())
        // After 10.5 s the card shows a 3 s countdown. After 3 s more, 13.5 s in all, it opens the
        // room for L1001 and sets haveEnter.
        idleFor(10_500)
        assertEquals("3s后进入直播间", online.bind.countDownTv.text.toString())
        idleFor(3_000)
        assertEquals("midevan.wsnb://liveDetailList?activityId=L1001", nextRoute())
        assertTrue(online.haveEnter)
    }

    @Test
    fun moreScrollsToTheNextLiveWhoseNoticeShowsItsGoods() {
        val live = AgraMELiveFragment()
        hostFragment(live)
        val rv = live.requireView().find<RecyclerView>().first()
        waitUntil { rv.loaded() }
        idle()
        // moreBtn scrolls the pager on, and 2 s of looper time lets the scroll settle so that item
        // 1 is fully visible.
        rv.find<AgraMELiveOnlineView>().first().bind.moreBtn.performClick()
        idleFor(2_000)
        val lm = rv.layoutManager as LinearLayoutManager
        assertEquals(1, lm.findFirstCompletelyVisibleItemPosition())
        val notice = lm.findViewByPosition(1)!!.findViewById<AgraMELiveNoticeView>(R.id.live_view)!!
        assertEquals("@果园小李", notice.bind.anchorNameTv.text.toString())
        // the snapped notice starts: its goods strip comes from the server
        waitUntil { notice.bind.liveGoodsRv.adapter?.itemCount == 2 }
        // and the online page it left stopped its countdown
        idleFor(14_000)
        // 14 s is longer than the 13.5 s after which an online card opened its room in the pager
        // test, so a null route shows that the countdown was stopped.
        assertEquals(null, nextRoute())
    }

    @Test
    fun liveGridListsThePagedLivesAndOpensTheTappedRoom() {
        val live = AgraMELiveFragment()
        hostFragment(live)
        // Switches to list mode right after hosting; the list fragment fetches its own pages.
        live.requireView().findViewById<View>(R.id.btn_switch_list)!!.performClick()
        idle()
        val list = live.liveChild() as AgraMELiveListFragment
        val rv = list.requireView().find<RecyclerView>().first()
        waitUntil { rv.loaded() }
        idle()
        // The grid holds seven lives. Rows 0 and 1 are bound after layout, so their views can be
        // read.
        assertEquals(7, rv.adapter!!.itemCount)
        val first = rv.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("高山茶园直播采茶", first.findViewById<TextView>(com.midevan.modcommon.R.id.titleTv)!!.text.toString())
        assertEquals("果园小李", rv.findViewHolderForAdapterPosition(1)!!.itemView
            .findViewById<TextView>(com.midevan.modcommon.R.id.nameTv)!!.text.toString())
        assertEquals("预告", rv.findViewHolderForAdapterPosition(1)!!.itemView
            .findViewById<TextView>(com.midevan.modcommon.R.id.tv_label_status)!!.text.toString())
        // Tapping a grid card opens the same room route that the full-screen countdown opens.
        first.performClick()
        idle()
        assertEquals("midevan.wsnb://liveDetailList?activityId=L1001", nextRoute())
    }

    @Test
    fun cfnbFarmerSayShowsTheLiveTabTheThemedTitleAndTheLivingMark() {
        val page = CfnbMainFragment()
        hostFragment(page)
        // bind attaches to the page's existing views instead of inflating new ones, so the
        // assertions see what is on screen.
        val bind = FragmentAgraMeMainCfnbBinding.bind(page.contentView)
        assertTrue(page.childFragmentManager.findFragmentById(com.midevan.cfnb.modblog.R.id.fragment_container) is AgraMELiveFragment)
        // In full-screen mode the title is white.
        assertEquals(Color.WHITE, bind.titleTv.currentTextColor)
        // The living mark appears only once the server's live list has answered.
        waitUntil { bind.liveStatus.visibility == View.VISIBLE }

        val live = page.childFragmentManager.findFragmentById(com.midevan.cfnb.modblog.R.id.fragment_container)!!
        live.requireView().findViewById<View>(R.id.btn_switch_list)!!.performClick()
        idle()
        // In list mode the title takes textPrimaryColor.
        assertEquals(page.requireContext().getColor(com.midevan.cfnb.modblog.R.color.textPrimaryColor), bind.titleTv.currentTextColor)
    }
}
