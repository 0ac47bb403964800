/*
 * Checks the live widgets and the view model one part at a time. It covers which card type the
 * full-screen adapter builds for each live status, the notice countdown and how it stops on
 * destroy, the sign-in gate and server round trip of the remind toggle, and the haveLiving flag.
 * Views are placed in a freshly set-up host activity. The server is reset and the user signed out
 * before each test.
 */
package com.midevan.live

import com.midevan.apiserver.TestHostActivity
import com.midevan.apiserver.idle
import com.midevan.apiserver.idleFor
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import com.midevan.apiserver.TestApiServer
import com.midevan.modcommon.entry.live.LiveInfoModel
import com.midevan.modcommon.sp.UserInfoManager
import com.midevan.wsnb.modblog.R
import com.midevan.wsnb.modblog.adapter.live.AgraMELiveFullscreenAdapter
import com.midevan.wsnb.modblog.mvvm.AgraMEViewModel
import com.midevan.wsnb.modblog.widget.live.AgraMELiveNoticeView
import com.midevan.wsnb.modblog.widget.live.AgraMELiveOnlineView
import com.midevan.wsnb.modblog.widget.live.AgraMELiveReplayView
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The rules the live jobs rest on. */
@RunWith(RobolectricTestRunner::class)
class LiveRulesTest {
    @Before
    fun setUp() {
        TestApiServer.reset()
        UserInfoManager.token = ""
    }

    /**
     * setup runs create, start and resume, so the activity has a window for views to attach to.
     */
    private fun activity() = Robolectric.buildActivity(TestHostActivity::class.java).setup().get()

    private fun notice(model: LiveInfoModel): AgraMELiveNoticeView {
        val a = activity()
        return AgraMELiveNoticeView(a).also {
            // The view is attached to the activity's window before setData, so it binds as it
            // would on screen.
            a.setContentView(FrameLayout(a).apply { addView(it) })
            it.setData(model)
            idle()
        }
    }

    /**
     * Counts the remind requests the server received, to show that a logged-out tap sends none.
     */
    private fun remindCalls() = TestApiServer.server.requests.count { it.path == "/live/remind" }

    @Test
    fun theProviderIsChosenByLiveStatus() {
        val a = activity()
        val parent = FrameLayout(a)
        val adapter = AgraMELiveFullscreenAdapter()
        // Statuses 0, 1 and 2 map to notice, online and replay cards, and status 7 checks that an
        // unknown status falls back to the notice card.
        adapter.setList(listOf(0, 1, 2, 7).map { LiveInfoModel(id = "L$it", liveStatus = it) })
        val views = (0..3).map {
            val type = adapter.getItemViewType(it)
            // The holders are built without a RecyclerView, and only the view under R.id.live_view
            // is compared.
            adapter.onCreateViewHolder(parent, type).itemView.findViewById<android.view.View>(R.id.live_view)!!::class
        }
        assertEquals(
            listOf(AgraMELiveNoticeView::class, AgraMELiveOnlineView::class, AgraMELiveReplayView::class, AgraMELiveNoticeView::class),
            views
        )
    }

    @Test
    fun theNoticeCountsDownToTheStartInHoursMinutesAndSeconds() {
        // 3_725_400 ms is 3725.4 s, or 1 h 2 min 5.4 s, which shows as "01:02:05".
        val view = notice(LiveInfoModel(id = "L1002", liveStatus = 0, liveStartTime = System.currentTimeMillis() + 3_725_400))
        // create starts the per-second ticking, so one second later the timer reads 01:02:04.
        view.create()
        idle()
        assertEquals("01:02:05", view.bind.timerTv.text.toString())
        idleFor(1_000)
        assertEquals("01:02:04", view.bind.timerTv.text.toString())
        // After destroy the text stays the same for 3 s, which shows the ticking has stopped.
        view.destroy()
        idleFor(3_000)
        assertEquals("01:02:04", view.bind.timerTv.text.toString())
    }

    @Test
    fun theRemindToggleNeedsSignInAndKeepsTheServerState() {
        val view = notice(LiveInfoModel(id = "L1002", liveStatus = 0, tempLiveUserStatus = 0))
        assertEquals("开播提醒", view.bind.remindTv.text.toString())
        // While logged out, the tap opens the login route and sends no request.
        view.bind.remindTv.performClick()
        idle()
        assertEquals("midevan.wsnb://login", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.data?.toString())
        assertEquals(0, remindCalls())

        UserInfoManager.token = "t-1"
        idleFor(600) // clickNoRepeat's interval
        view.bind.remindTv.performClick()
        // The selected state follows the server answer, so the test waits for it and then checks
        // the stored reminders list.
        waitUntil { view.bind.remindTv.isSelected }
        assertEquals("取消提醒", view.bind.remindTv.text.toString())
        assertTrue(TestApiServer.server.data("live").getAsJsonArray("reminders").any { it.asString == "L1002" })

        idleFor(600)
        // A second tap removes the reminder on the server and resets the label.
        view.bind.remindTv.performClick()
        waitUntil { !view.bind.remindTv.isSelected }
        assertEquals("开播提醒", view.bind.remindTv.text.toString())
        assertFalse(TestApiServer.server.data("live").getAsJsonArray("reminders").any { it.asString == "L1002" })
    }

    @Test
    fun haveLivingFollowsTheLiveList() {
        val vm = ViewModelProvider(activity())[AgraMEViewModel::class.java]
        var got: List<LiveInfoModel>? = null
        // getLiveList runs in the view model's scope. The test waits for its result and then
        // idles, which delivers haveLiving.
        vm.viewModelScope.launch { got = vm.getLiveList(3, 1, 10) }
        waitUntil { got != null }
        idle()
        assertEquals(true, vm.haveLiving.value)

        // Removing every room with liveStatus 1 leaves no online live, so the next fetch sets
        // haveLiving to false.
        TestApiServer.server.data("live").getAsJsonArray("rooms").removeAll { it.asJsonObject.get("liveStatus").asInt == 1 }
        got = null
        vm.viewModelScope.launch { got = vm.getLiveList(3, 1, 10) }
        waitUntil { got != null }
        idle()
        assertEquals(false, vm.haveLiving.value)
    }
}
