/*
 * Checks rules of the blog view model and screens: where recommended ads land in a paged feed, how
 * a thumb-up toggle reports totals and posts events, which detail page a content code opens, and
 * how search history is stored. Each test starts from reset server data and a logged-out user
 * through resetBlog. View models come from a freshly hosted fragment, so no state carries over
 * between tests.
 */
package com.midevan.blog

import com.midevan.apiserver.hostFragment
import android.content.Context
import androidx.lifecycle.ViewModelProvider
import com.midevan.modcommon.entry.agrame.AgraMEFeedModel
import com.midevan.modcommon.entry.eventbus.FarmerThumbEvent
import com.midevan.modsearch.mvvm.SearchViewModel
import com.midevan.wsnb.modblog.R
import com.midevan.wsnb.modblog.activity.detail.BlogDetailActivity
import com.midevan.wsnb.modblog.activity.detail.ImageTextBlogDetailFragment
import com.midevan.wsnb.modblog.activity.detail.VideoBlogDetailFragment
import com.midevan.wsnb.modblog.mvvm.AgraMEViewModel
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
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

/** The rules the farmer-say jobs rest on. */
@RunWith(RobolectricTestRunner::class)
class BlogRulesTest {
    @Before
    fun setUp() = resetBlog()

    /**
     * Each call hosts a new fragment, so each test gets its own AgraMEViewModel instead of a
     * shared one.
     */
    private fun vm(): AgraMEViewModel = ViewModelProvider(hostFragment(androidx.fragment.app.Fragment()))[AgraMEViewModel::class.java]

    /**
     * Ids run upward from "x$from" and never start with "ad", so the ad filter below picks out
     * only inserted ads; for example, from = 10 and n = 10 gives x10 to x19.
     */
    private fun items(from: Int, n: Int) = List(n) { AgraMEFeedModel.ChildData(contentCode = 7, contentId = "x${from + it}") }

    @Test
    fun adsGoAtTheirPositionCountedOverTheWholeFeed() = runBlocking {
        val vm = vm()
        // The first page of 10 items gets exactly one ad, at index 2, which makes 11 rows.
        val page1 = vm.insertRecommendAD(0, items(0, 10))!!
        assertEquals(listOf(2), page1.withIndex().filter { it.value.contentId.startsWith("ad") }.map { it.index })
        // Passing page1.size (11) as the offset makes positions count over the whole feed: "ad2"
        // belongs at feed position 13, which is index 13 - 11 = 2 of this page, and the page again
        // has 11 rows.
        val page2 = vm.insertRecommendAD(page1.size, items(10, 10))!!
        assertEquals("ad2", page2[13 - page1.size].contentId)
        assertEquals(11, page2.size)
        // An empty page comes back as an empty list, not null.
        assertTrue(vm.insertRecommendAD(21, listOf())!!.isEmpty())
    }

    /**
     * EventBus subscriber that records every FarmerThumbEvent posted while it is registered.
     */
    class ThumbEvents {
        val events = mutableListOf<FarmerThumbEvent>()

        @Subscribe
        fun on(e: FarmerThumbEvent) {
            events += e
        }
    }

    @Test
    fun likeThenUnlikeCallsBackTheNewTotalAndPostsTheEvent() {
        val vm = vm()
        // EventBus.getDefault is shared by the whole process, so the collector is unregistered in
        // finally even when an assertion fails.
        val events = ThumbEvents().also { EventBus.getDefault().register(it) }
        try {
            val totals = mutableListOf<Int?>()
            // Each call waits for its server answer before the next one, so the unlike sees the
            // liked total: the like moves the total from 7 to 8 and the unlike moves it back to 7.
            // The events carry 1 and then 0 with those totals.
            vm.updateThumb(2, "c2", true) { totals += it }
            waitFor { totals.size == 1 }
            vm.updateThumb(2, "c2", false) { totals += it }
            waitFor { totals.size == 2 }
            assertEquals(listOf(8, 7), totals)
            assertEquals(listOf(FarmerThumbEvent("c2", 2, 1, 8), FarmerThumbEvent("c2", 2, 0, 7)), events.events)
        } finally {
            EventBus.getDefault().unregister(events)
        }
    }

    @Test
    fun detailPageIsChosenFromTheContentCode() {
        val host = hostFragment(androidx.fragment.app.Fragment())
        // Reading nextStartedActivity also removes the intent from the queue, so each open call
        // sees only its own start.
        fun open(code: Int) = BlogDetailActivity.go(host, "c1", code).let { shadowOf(host).nextStartedActivity }
        // Content code 5 starts no activity.
        assertNull(open(5))
        for ((code, type) in listOf(16 to VideoBlogDetailFragment::class.java, 3 to VideoBlogDetailFragment::class.java, 8 to ImageTextBlogDetailFragment::class.java)) {
            // setup drives the activity through create, start and resume, so its fragment is
            // committed before it is looked up.
            val detail = Robolectric.buildActivity(BlogDetailActivity::class.java, open(code)).setup().get()
            assertEquals(type, detail.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.javaClass)
        }
    }

    @Test
    fun searchHistoryIsKeptOnTheDeviceNewestFirstAndCleared() {
        val app = RuntimeEnvironment.getApplication()
        // History lives in the "search_history" preferences, so they are cleared first to keep
        // earlier runs out.
        app.getSharedPreferences("search_history", Context.MODE_PRIVATE).edit().clear().commit()
        val vm = SearchViewModel(app)
        listOf("大米", "草莓", "大米").forEach { vm.searchAGRAByWord(it) }
        // Searching a word again moves it to the front instead of adding a second entry.
        assertEquals(listOf("大米", "草莓"), vm.historyData.value)
        repeat(12) { vm.searchAGRAByWord("w$it") }
        // A new view model reads the history back from preferences, which shows that it outlives
        // the instance; the newest word, "w11", comes first.
        val later = SearchViewModel(app).apply { loadAgraMeSearchHistory() }
        assertEquals("w11", later.historyData.value!!.first())
        later.clearAgraSearchHistory()
        assertTrue(SearchViewModel(app).apply { loadAgraMeSearchHistory() }.historyData.value!!.isEmpty())
    }
}
