/*
 * Robolectric tests that drive the farmer-say screens end to end. They cover the main tab pager,
 * the follow tab, the discovery feed with ads and paging, search with history, and both post
 * detail screens. Each test hosts the real fragment or activity, sends requests to the test API
 * server, and waits on the main looper until the screen shows the expected data. Follows are then
 * checked in the server's stored data. The expected counts and ids come from the server's data
 * files.
 */
package com.midevan.blog

import com.midevan.apiserver.idle
import com.midevan.apiserver.idleFor
import com.midevan.apiserver.hostFragment
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.midevan.modcommon.entry.main.MainPagerChangeModel
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.midevan.apiserver.TestApiServer
import com.midevan.modcommon.widget.LoadDataListView
import com.midevan.modcommon.widget.StatusRV
import com.midevan.modsearch.adapter.SearchHistoryAdapter
import com.midevan.wsnb.MainActivity
import com.midevan.wsnb.modblog.R
import com.midevan.wsnb.modblog.activity.AMASearchActivity
import com.midevan.wsnb.modblog.activity.detail.BlogDetailActivity
import com.midevan.wsnb.modblog.activity.detail.ImageTextBlogDetailFragment
import com.midevan.wsnb.modblog.activity.detail.VideoBlogDetailFragment
import com.midevan.wsnb.modblog.adapter.AMAHotShopAdapter
import com.midevan.wsnb.modblog.adapter.VideoMediaDetailAdapter
import com.midevan.wsnb.modblog.adapter.recommend.RecommendListAdapter
import com.midevan.wsnb.modblog.databinding.ActivityAgraAttentionSearchBinding
import com.midevan.wsnb.modblog.fragment.AMAHaveDataFrag
import com.midevan.wsnb.modblog.fragment.AMANoDataFrag
import com.midevan.wsnb.modblog.fragment.AgraMEAttentionFragment
import com.midevan.wsnb.modblog.fragment.AgraMERecommendFragment
import com.midevan.wsnb.modblog.fragment.AgraMEMainFragment
import com.midevan.wsnb.modblog.mvvm.AgraMEViewModel
import org.greenrobot.eventbus.EventBus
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The farmer-say jobs as a user meets them, against the API server stand-in. */
@RunWith(RobolectricTestRunner::class)
class BlogJobsTest {
    @Before
    fun setUp() = resetBlog()

    /**
     * Feed-style fragments keep their list inside a LoadDataListView with id load_data_view; this
     * reaches its RecyclerView, and the non-null assertion fails on a missing view.
     */
    private fun Fragment.list(): RecyclerView = requireView().findViewById<LoadDataListView<*>>(R.id.load_data_view)!!.recyclerView

    @Test
    fun mainPage_opensOnDiscover_searchOpensSearch_whiteBarOnlyOnLive_pageFromEvents() {
        val main = AgraMEMainFragment()
        val host = hostFragment(main)
        val pager = main.requireView().findViewById<ViewPager>(R.id.view_pager)!!
        val search = main.requireView().findViewById<TextView>(R.id.tv_searchTitle)!!
        // Three pages, opening on index 1, the middle one.
        assertEquals(3, pager.adapter!!.count)
        assertEquals(1, pager.currentItem)

        search.performClick()
        assertEquals(AMASearchActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)

        // Changes the view model shared through the host activity. The flag alone leaves the
        // search title unselected; the checks below show it becomes selected only on the live
        // page.
        ViewModelProvider(host)[AgraMEViewModel::class.java].isWhiteThemeIndicator().value = true
        idle()
        assertFalse(search.isSelected)

        // extra is set on the shared enum value itself, so it stays set for later posts until
        // changed. livePage leads to index 2 and AttentionPage to index 0.
        EventBus.getDefault().post(MainPagerChangeModel.MainPage.FARMER_SAY.apply { extra = "livePage" })
        idle()
        assertEquals(2, pager.currentItem)
        assertTrue(search.isSelected)

        EventBus.getDefault().post(MainPagerChangeModel.MainPage.FARMER_SAY.apply { extra = "AttentionPage" })
        idle()
        assertEquals(0, pager.currentItem)
        assertFalse(search.isSelected)
    }

    @Test
    fun followTab_showsStoresToFollow_thenTheFollowedFeed() {
        val tab = AgraMEAttentionFragment()
        hostFragment(tab)
        // The no-follow child loads its hot stores asynchronously, so the wait is on the hot
        // list's item count rather than on the fragment existing.
        waitFor { (tab.childFragmentManager.findFragmentByTag("noData") as? AMANoDataFrag)?.view?.findViewById<RecyclerView>(R.id.rv_shops2)?.adapter?.itemCount ?: 0 > 0 }
        val noData = tab.childFragmentManager.findFragmentByTag("noData")!!
        val hot = noData.requireView().findViewById<RecyclerView>(R.id.rv_shops2)!!
        // Six hot stores and three often-visited ones, as in the server's data.
        assertEquals(6, hot.adapter!!.itemCount)
        assertEquals(3, noData.requireView().findViewById<RecyclerView>(R.id.rv_shops1)!!.adapter!!.itemCount)

        // The fragment wraps following in LoginHelper.checkLogin, so the test logs in before
        // tapping.
        login()
        val storeId = (hot.adapter as AMAHotShopAdapter).data[0].storeId
        // Follows the first hot store. On success the view model checks follows again, and the tab
        // is expected to show the haveData child.
        hot.tapInRow(0, R.id.tv_attention)
        waitFor { tab.childFragmentManager.findFragmentByTag("haveData")?.view != null }
        val haveData = tab.childFragmentManager.findFragmentByTag("haveData") as AMAHaveDataFrag
        val stores = haveData.requireView().findViewById<StatusRV>(R.id.statusRv)!!.recyclerView
        waitFor { (stores.adapter?.itemCount ?: 0) > 0 }
        // Only the one store just followed is listed.
        assertEquals(1, stores.adapter!!.itemCount)
        // Confirms the follow reached the server by reading its stored follows.
        assertTrue(TestApiServer.server.data("live").getAsJsonArray("follows").any { it.asString == storeId })
    }

    @Test
    fun discoverFeed_showsAdsAndLikesAndOpensTheDetail() {
        val feed = AgraMERecommendFragment()
        val activity = hostFragment(feed)
        val adapter = feed.list().adapter as RecommendListAdapter
        waitFor { adapter.data.isNotEmpty() }
        // Ten feed records plus one ad, which sits at index 2.
        assertEquals(11, adapter.data.size)
        assertEquals("ad1", adapter.data[2].contentId)

        feed.list().tapInRow(0, R.id.btn_thumb)
        // The like goes through a request, so the test waits until the row shows as liked; the
        // count then reads 1.
        waitFor { adapter.data[0].hasLike == 1 }
        assertEquals(1, adapter.data[0].likeNum)

        // Tapping the row body, not a child id, opens the detail screen with the post's id and
        // content code as extras.
        feed.list().tapInRow(0)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(BlogDetailActivity::class.java.name, started.component!!.className)
        assertEquals("c1", started.getStringExtra("contentId"))
        assertEquals(7, started.getIntExtra("contentCode", 0))
    }

    @Test
    fun discoverFeed_fromTheFarmerSayTab_loadsTheThirdPageAfterTheSecond() {
        // Built through MainActivity so the feed sits in the same nested fragments as in the app:
        // the activity, the farmer-say fragment, then the discovery child.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        activity.tabBar.selectedItemId = R.id.tab_farmer_say
        idle()
        val feed = activity.supportFragmentManager.fragments.filterIsInstance<AgraMEMainFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<AgraMERecommendFragment>().single()
        val refresh = feed.requireView().findViewById<LoadDataListView<*>>(R.id.load_data_view)!!.refreshLayout
        val adapter = feed.list().adapter as RecommendListAdapter
        waitFor { adapter.data.isNotEmpty() }
        // Each round triggers one more load and waits until the list ends with the expected last
        // id: c20 after the second page and c24 after the third.
        for (last in listOf("c20", "c24")) {
            // autoLoadMore is retried until it returns true, with looper time between tries so the
            // previous load can settle.
            waitFor { idleFor(50); refresh.autoLoadMore() }
            waitFor { idleFor(50); adapter.data.last().contentId == last }
        }
    }

    @Test
    fun search_keepsHistory_showsResults_andClearsHistoryAfterConfirm() {
        val activity = Robolectric.buildActivity(AMASearchActivity::class.java).setup().get()
        val bind = ActivityAgraAttentionSearchBinding.bind(activity.contentView)
        waitFor { bind.viewpager.adapter?.count == 2 }

        bind.btnSearch.performClick()
        // An empty search word is refused with a toast and starts no search.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast())

        bind.edSearch.setText("草莓")
        afterClickInterval()
        bind.btnSearch.performClick()
        idle()
        // Results appear in a feed fragment added under the tag searchFragment.
        val result = activity.supportFragmentManager.findFragmentByTag("searchFragment") as AgraMERecommendFragment
        val adapter = result.list().adapter as RecommendListAdapter
        waitFor { adapter.data.isNotEmpty() }
        // Every result contains the search word in its title or its content.
        assertTrue(adapter.data.all { it.title!!.contains("草莓") || it.content!!.contains("草莓") })
        assertTrue(bind.searchHistoryRoot.isVisible)
        // The word just searched is now the only history entry.
        assertEquals(listOf("草莓"), (bind.historyRv.adapter as SearchHistoryAdapter).data)

        bind.llDelete.performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertFalse(bind.searchHistoryRoot.isVisible)
        assertTrue((bind.historyRv.adapter as SearchHistoryAdapter).data.isEmpty())
    }

    private fun openDetail(contentId: String, code: Int): BlogDetailActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), BlogDetailActivity::class.java)
            .putExtra("contentId", contentId).putExtra("contentCode", code)
        return Robolectric.buildActivity(BlogDetailActivity::class.java, intent).setup().get()
    }

    @Test
    fun videoDetail_pagesVideosFromThePost_likes_andShowsGoodsAndShare() {
        val activity = openDetail("c2", 2)
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as VideoBlogDetailFragment
        val adapter = fragment.list().adapter as VideoMediaDetailAdapter
        waitFor { adapter.data.isNotEmpty() }
        assertEquals("c2", adapter.data[0].contentId)
        // The video list starts with the opened post and holds only content codes 2, 3 and 16.
        assertTrue(adapter.data.all { it.contentCode in listOf(2, 3, 16) })

        fragment.list().tapInRow(0, R.id.btn_thumb)
        waitFor { adapter.data[0].hasLike == 1 }

        fragment.list().tapInRow(0, R.id.goods_tag_bg)
        val goods = fragment.childFragmentManager.findFragmentByTag("GoodsListDialog") as DialogFragment
        // The goods dialog's title shows the row's goods count.
        assertEquals("商品(${adapter.data[0].goodsList!!.size})", goods.requireView().findViewById<TextView>(com.midevan.modcommon.R.id.tv_goods_title)!!.text)

        login()
        fragment.list().tapInRow(0, R.id.btn_share)
        val share = fragment.childFragmentManager.findFragmentByTag("ShareFragmentDialog") as DialogFragment
        share.requireView().findViewById<View>(com.midevan.modcommon.R.id.btn_share_friend)!!.performClick()
        idle()
        // With no WeChat client on the test device, sharing to a friend ends at WXApiManager's
        // not-installed message.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun imageTextDetail_showsThePost_likes_andFollowsAfterLogin() {
        val activity = openDetail("c1", 7)
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as ImageTextBlogDetailFragment
        val view = fragment.requireView()
        // The title arrives after the detail request, so the wait is on it becoming non-empty.
        waitFor { view.findViewById<TextView>(R.id.title_tv)!!.text.isNotEmpty() }
        assertEquals("清晨采摘的草莓", view.findViewById<TextView>(R.id.title_tv)!!.text.toString())
        // The topic text keeps a trailing space after the tag.
        assertEquals("#丰收季 ", view.findViewById<TextView>(R.id.topic_tv)!!.text.toString())

        view.findViewById<View>(R.id.btn_thumb)!!.performClick()
        waitFor { view.findViewById<View>(R.id.btn_thumb)!!.isSelected }
        // After liking, the button is selected and the count reads 1.
        assertEquals("1", view.findViewById<TextView>(R.id.thumb_num_tv)!!.text.toString())

        login()
        val follow = view.findViewById<View>(R.id.btn_attention)!!
        // The follow button is visible before the follow and hidden once it succeeds, which the
        // wait below polls for.
        assertTrue(follow.isVisible)
        follow.performClick()
        waitFor { !follow.isVisible }
        // The followed store is s1 in the server's data.
        assertTrue(TestApiServer.server.data("live").getAsJsonArray("follows").any { it.asString == "s1" })
    }
}
