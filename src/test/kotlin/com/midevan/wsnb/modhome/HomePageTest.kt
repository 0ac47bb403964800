/*
 * Hosts the home fragment on its own under Robolectric and checks what the user sees and taps.
 * That covers the search word switcher, the category tabs and their colours, and the message, scan
 * and ad entries. On the recommend tab it covers the header, feed paging, refresh, the one-time
 * pop ad and the error page. On the category tab it covers paging, sub-categories, goods taps and
 * the error page. Each test starts from resetHome and removes sticky events afterwards, and the
 * helpers wait for the server's data before returning.
 */
package com.midevan.wsnb.modhome

import com.midevan.apiserver.idle
import com.midevan.apiserver.idleFor
import com.midevan.apiserver.waitUntil
import com.midevan.apiserver.nextStarted
import com.midevan.modsearch.activity.SearchResultActivity
import android.Manifest
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.lishang.library.statuslayout.StatusLayout
import com.midevan.apiserver.TestApiServer
import com.midevan.modcommon.entry.eventbus.UnreadMsgCountEventbus
import com.midevan.modcommon.entry.home.LocationInfoModel
import com.midevan.modcommon.entry.search.SearchStoresInfo
import com.midevan.modcommon.utils.amap.LocationUtil
import com.midevan.modcommon.widget.CustomTitleView
import com.midevan.modcommon.widget.dialog.LottieADDialog
import com.midevan.modcommon.widget.home.KingKongView
import com.midevan.modcommon.widget.home.SlopADView
import com.midevan.modcommon.widget.home.TipTextViewSwitcher
import com.midevan.modhome.adapter.guess_like.GuessLikeAdapter
import com.midevan.wsnb.modhome.adapter.CategoryGoodsInfoAdapter
import com.midevan.wsnb.modhome.fragment.HomeCategoryFragment
import com.midevan.wsnb.modhome.fragment.HomeMainFragment
import com.midevan.wsnb.modhome.fragment.HomeRecommendFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The home page as the user meets it: search bar, tabs, recommend tab, category tab. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class HomePageTest {
    /**
     * The recommendType values a feed item may carry. Rows with -1 are removed by feed() before
     * this set is checked.
     */
    private val allowedTypes = setOf(1, 2, 3, 4, 5, 6, 9)

    @Before
    fun setUp() {
        resetHome()
    }

    @After
    fun tearDown() {
        // Sticky events stay in the default bus after a test, so without this the unread count
        // posted here would reach the next test's fragment.
        EventBus.getDefault().removeAllStickyEvents()
    }

    private fun homeWithTabs(): Pair<HomeMainFragment, ViewPager> {
        val home = host(HomeMainFragment())
        val pager = home.requireView().requireViewById<ViewPager>(R.id.viewPager)
        waitUntil("category tabs") { pager.adapter?.count == 3 }
        return home to pager
    }

    /** The category tab, shown, once its first page of goods is in. */
    private fun categoryTab(): Pair<View, CategoryGoodsInfoAdapter> {
        val (_, pager) = homeWithTabs()
        pager.currentItem = 1
        idle()
        val view = pager.page(1).requireView()
        val adapter = view.requireViewById<RecyclerView>(R.id.rvGoods).adapter as CategoryGoodsInfoAdapter
        // The first page of category goods holds 10 items, and the later counts build on this
        // number.
        waitUntil("category goods") { adapter.data.size == 10 }
        return view to adapter
    }

    /** Taps the sub-category [name] in the category tab's header. */
    private fun CategoryGoodsInfoAdapter.tapCategory(name: String) =
        headerLayout!!.descendants<TextView>().first { it.text == name }.let { (it.parent as View).performClick() }

    /** A pull to refresh, once the layout has settled. */
    private fun SmartRefreshLayout.pull() {
        // autoRefresh only starts from RefreshState.None and returns false otherwise, so the wait
        // for a resting state comes first.
        waitUntil("refresh layout at rest") { idleFor(50); state == RefreshState.None }
        assertTrue(autoRefresh())
    }

    @Test
    fun searchBarTabsBadgeFloatingAdAndUiConfig() {
        val (home, pager) = homeWithTabs()
        val root = home.requireView()
        val switcher = root.requireViewById<TipTextViewSwitcher>(R.id.searchKeySwitcher)
        waitUntil("search words") { switcher.getSearchKey() == "新鲜草莓" }
        assertTrue(pager.page(0) is HomeRecommendFragment)
        assertTrue(pager.page(1) is HomeCategoryFragment && pager.page(2) is HomeCategoryFragment)
        val titles = root.requireViewById<View>(R.id.magicIndicator).descendants<CustomTitleView>()
        assertEquals(listOf("推荐", "蔬菜", "水果"), titles.map { it.text.toString() })
        // ui config (loaded by the recommend tab): tab titles take the classify colour
        waitUntil("ui config colours") { titles.all { it.currentTextColor == 0xFF0000FF.toInt() } }

        root.requireViewById<View>(R.id.search_tv).performClick()
        // The search bar starts the results activity directly with the current word. The switcher
        // below instead opens a search scheme URI that carries the word as a query parameter.
        nextStarted()!!.let {
            assertEquals(SearchResultActivity::class.java.name, it.component!!.className)
            assertEquals("新鲜草莓", it.getStringExtra(SearchResultActivity.KEY))
        }
        switcher.performClick()
        nextStarted()!!.uri().let {
            assertEquals("search", it.authority)
            assertEquals("新鲜草莓", it.getQueryParameter("search"))
        }
        root.requireViewById<View>(R.id.message_iv).performClick()
        // No user is signed in, so the message icon routes to login.
        assertEquals("login", nextStarted()!!.uri().authority)
        // The camera permission is granted first so the scan tap opens the scan page instead of
        // asking for the permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        root.requireViewById<View>(R.id.scan_iv).performClick()
        assertEquals("scan", nextStarted()!!.uri().authority)

        // Posted sticky so the badge gets the count even if its subscriber registers after the
        // post.
        EventBus.getDefault().postSticky(UnreadMsgCountEventbus(5, false))
        idle()
        val badge = root.requireViewById<TextView>(R.id.tv_badge)
        assertTrue(badge.isVisible)
        assertEquals("5", badge.text.toString())

        waitUntil("floating ad") { home.rootView.descendants<SlopADView>().isNotEmpty() }
        // Exactly one ad view must exist; tapping its first child must open the ad's page as the
        // url extra.
        val ad = home.rootView.descendants<SlopADView>().single()
        ad.getChildAt(0).performClick()
        assertEquals("https://h5.example.com/float", nextStarted()!!.getStringExtra("url"))
    }

    @Test
    fun recommendTabHeaderFeedPagingRefreshAndPopAdOnce() {
        val (_, pager) = homeWithTabs()
        val recommend = pager.page(0) as HomeRecommendFragment
        val view = recommend.requireView()
        val adapter = view.requireViewById<RecyclerView>(R.id.homeRv).adapter as GuessLikeAdapter
        // Header and other non-feed rows carry recommendType -1, so feed() counts only the
        // recommended items.
        fun feed() = adapter.data.filter { it.recommendType != -1 }
        waitUntil("first feed page") { feed().isNotEmpty() }
        assertEquals(10, feed().size)
        assertTrue(feed().all { it.recommendType in allowedTypes })

        val header = adapter.headerLayout!!
        // The five header blocks load separately, so all of them must be visible before the
        // KingKong entries are counted.
        waitUntil("header blocks") {
            listOf(R.id.top_banner, R.id.kingKongRoot, R.id.notice_ad_root, R.id.banner, R.id.goods_ad_root)
                .all { header.requireViewById<View>(it).isVisible }
        }
        assertEquals(5, header.requireViewById<KingKongView>(R.id.kingKongRoot).descendants<TextView>().size)

        // Requests pages until the adapter reports End. Each pass waits for growth or End, so a
        // last empty page does not make the loop spin forever.
        while (adapter.loadMoreModule.loadMoreStatus != LoadMoreStatus.End) {
            val before = feed().size
            adapter.loadMoreModule.loadMoreToLoading()
            waitUntil("next page") { feed().size > before || adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End }
        }
        assertEquals(27, feed().size)
        // 27 items with 27 distinct ids means paging added the remaining items with none repeated.
        assertEquals(27, feed().map { it.id }.toSet().size)

        // 1.1 s of looper time lets the delayed pop ad appear after the first load.
        idleFor(1100)
        val pop = ShadowDialog.getLatestDialog()
        assertTrue(pop is LottieADDialog && pop.isShowing)
        pop.dismiss()

        // Counting search-word requests shows that the refresh reloads the search words as well as
        // the feed.
        val words = { TestApiServer.server.requests.count { it.path == "/home/searchShuffling" } }
        val wordsBefore = words()
        view.requireViewById<SmartRefreshLayout>(R.id.refreshLayout).pull()
        waitUntil("refreshed first page") { idleFor(50); feed().size == 10 && words() > wordsBefore }
        idleFor(1100)
        // The latest dialog is still the dismissed pop ad, so the refresh showed no second pop ad.
        assertFalse(ShadowDialog.getLatestDialog()!!.isShowing)
    }

    @Test
    fun recommendTabErrorPageAndRetry() {
        // An empty city code makes the first feed request fail, which puts the status layout on
        // its error view.
        LocationUtil.locationInfoModel = LocationInfoModel("", null)
        val (_, pager) = homeWithTabs()
        val view = (pager.page(0) as HomeRecommendFragment).requireView()
        val status = view.requireViewById<StatusLayout>(R.id.statusLayout)
        val rv = view.requireViewById<RecyclerView>(R.id.homeRv)
        waitUntil("error page") { status.errorView.isShown }
        assertFalse(rv.isShown)

        // Restoring the default city code before tapping the error icon lets the retry succeed.
        // The retry must then hide the error view and show the list.
        LocationUtil.locationInfoModel = LocationInfoModel(LocationUtil.DEFAULT_CITY_CODE, null)
        status.errorView.requireViewById<View>(R.id.icon_error).performClick()
        waitUntil("feed after retry") { rv.isShown && (rv.adapter as GuessLikeAdapter).data.size >= 10 }
        assertFalse(status.errorView.isShown)
    }

    @Test
    fun categoryTabPagingSubCategoryGoodsTapAndErrorPage() {
        val (view, adapter) = categoryTab()
        val rv = view.requireViewById<RecyclerView>(R.id.rvGoods)
        val header = adapter.headerLayout!!
        val labels = header.descendants<TextView>().map { it.text.toString() }
        assertEquals(listOf("全部", "叶菜", "根茎"), labels)

        val refresh = view.requireViewById<SmartRefreshLayout>(R.id.refreshLayout)
        refresh.autoLoadMore()
        // The load more brings the total to 15, a first page of 10 followed by 5.
        waitUntil("second page") { idleFor(50); adapter.data.size == 15 }

        adapter.tapCategory("根茎")
        waitUntil("sub-category goods") { adapter.data.size == 3 }
        assertTrue(adapter.data.all { it.name!!.startsWith("土豆") })

        // The list is laid out at 720 by 1400 px so a holder exists for the first goods row. That
        // row sits at headerLayoutCount because the header takes the first adapter positions.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1400, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 720, 1400)
        val goods: SearchStoresInfo.GoodsInfo = adapter.data[0]
        rv.findViewHolderForAdapterPosition(adapter.headerLayoutCount)!!.itemView.performClick()
        nextStarted()!!.uri().let {
            assertEquals("goodsDetail", it.authority)
            assertEquals(goods.id, it.getQueryParameter("goodsId"))
        }

        val status = view.requireViewById<StatusLayout>(R.id.statusLayout)
        // After breakGateway("goods") the pull must end on the error page. After resetHome the
        // next pull must bring back the same 3 sub-category goods, so the chosen sub-category
        // survives the error.
        breakGateway("goods")
        refresh.pull()
        waitUntil("error page") { idleFor(50); status.errorView?.isShown == true }
        resetHome()
        refresh.pull()
        waitUntil("goods again") { idleFor(50); rv.isShown && status.errorView?.isShown != true && adapter.data.size == 3 }
    }

    @Test
    fun aCategoryTapDropsTheNextPageStillLoading() {
        val (view, adapter) = categoryTab()
        val server = TestApiServer.server
        fun asked() = server.requests.count { it.path == "/goods/category/goods" }
        val before = asked()
        // A 1 s delay on the category goods path keeps the second page in flight while the
        // sub-category is tapped. The delays are cleared so the tap's own request answers at once.
        server.delays["/goods/category/goods"] = 1000
        view.requireViewById<SmartRefreshLayout>(R.id.refreshLayout).autoLoadMore()
        waitUntil("second page asked") { idleFor(50); asked() == before + 1 }
        server.delays.clear()
        adapter.tapCategory("根茎")
        waitUntil("sub-category goods") { idleFor(50); adapter.data.size == 3 }
        Thread.sleep(2000) // the page asked before the tap is answered meanwhile
        idle()
        // Only the 3 sub-category goods may remain: the late page from before the tap is
        // discarded, not appended.
        assertEquals(3, adapter.data.size)
        assertTrue(adapter.data.all { it.name!!.startsWith("土豆") })
    }
}
