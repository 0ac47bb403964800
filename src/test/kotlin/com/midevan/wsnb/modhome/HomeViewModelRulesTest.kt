/*
 * Drives HomeViewModel against the test API server and checks the rules behind the home screen:
 * how goods pages are filtered, cut and led by a banner entry, when the address load refuses to
 * start, how city lookups are normalised, how category paging advances and retries, and what the
 * coupon, atmosphere, operate and split address calls expose. Each test starts from resetHome and
 * may edit the server's data before calling. Results arrive asynchronously, so every call is
 * followed by waitUntil on a flag, a page count or a LiveData value before anything is asserted.
 */
package com.midevan.wsnb.modhome

import com.midevan.apiserver.idleFor
import com.midevan.apiserver.waitUntil
import com.google.gson.JsonArray
import com.midevan.apiserver.ApiServer
import com.midevan.modcommon.constants.Constants
import com.midevan.modcommon.entry.home.LocationInfoModel
import com.midevan.modcommon.entry.home.RecommendSearchResult
import com.midevan.modcommon.entry.search.SearchStoresInfo
import com.midevan.modcommon.utils.amap.LocationUtil
import com.midevan.wsnb.modhome.viewmodel.HomeViewModel
import com.midevan.wsnb.modhome.viewmodel.launchLoadHomeAddress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The rules the home jobs rest on, through HomeViewModel against the API server stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeViewModelRulesTest {
    private lateinit var server: ApiServer
    private lateinit var vm: HomeViewModel
    /**
     * Recommend types the feed may keep; server feed items of any other type must never reach a
     * page. The banner entry's type, -1, lies outside this set and is checked separately.
     */
    private val allowedTypes = setOf(1, 2, 3, 4, 5, 6, 9)

    @Before
    fun setUp() {
        // A fresh server and the default location for every test, so request counts and data edits
        // from one test cannot leak into the next.
        server = resetHome()
        vm = HomeViewModel(RuntimeEnvironment.getApplication())
    }

    /**
     * Records each goodsList emission in order, one list per page. observeForever is needed
     * because no lifecycle owner exists here, and it must be attached before the load whose page
     * is to be caught.
     */
    private fun collectPages(): MutableList<List<RecommendSearchResult>> =
        mutableListOf<List<RecommendSearchResult>>().also { pages -> vm.goodsList.observeForever { pages += it } }

    private fun nextPage(pages: List<*>, load: () -> Unit) {
        // Only a page emitted after load() raises the size above this, so an earlier emission
        // cannot end the wait.
        val before = pages.size
        load()
        waitUntil("goods page") { pages.size > before }
    }

    @Test
    fun feedKeepsAllowedTypesInPagesOfTenCarriesTheRemainderAndPutsTheBannerFirstOnPageOne() {
        // Carousel ads are loaded and awaited first because page one's banner entry is built from
        // them; the next test shows page one without it when the ad list is empty.
        vm.refreshOperate()
        waitUntil("carousel ads") { vm.shufflingAdDtoList.value != null }
        val pages = collectPages()
        var shown = false
        // The address load emits page one itself, so three further goods loads make four pages in
        // all.
        nextPage(pages) { vm.loadHomeAddressData({ shown = true }, { fail("address load failed") }) }
        assertTrue(shown)
        repeat(3) { nextPage(pages) { vm.loadGoodsList { fail("page failed") } } }

        val page1 = pages[0]
        assertEquals(-1, page1[0].recommendType)
        assertEquals(2, page1[0].shufflingAdDtoList!!.size)
        // Worked sizes: 10 goods plus the banner entry make 11, then a full 10, then 7 left over,
        // then an empty page once the feed is used up, so the feed holds 27 allowed items.
        assertEquals(listOf(11, 10, 7, 0), pages.map { it.size })
        val feed = pages.flatten().filter { it.recommendType != -1 }
        assertTrue(pages.drop(1).flatten().none { it.recommendType == -1 })
        // Expected ids come straight from the server's feed, minus the disallowed types, so the
        // pages must keep the server's order and drop nothing allowed.
        val expected = server.data("home").getAsJsonArray("feed").map { it.asJsonObject }
            .filter { it.get("recommendType").asInt in allowedTypes }.map { it.get("id").asString }
        assertEquals(expected, feed.map { it.id })
        // Pages are cut to ten from what was fetched and the surplus is carried forward, so four
        // emitted pages cost only two requests on this path.
        assertEquals(2, server.requests.count { it.path == "/home/goodsList" })

        // a refresh starts again from page 1, banner first
        nextPage(pages) { vm.loadGoodsList(refresh = true) { fail("refresh failed") } }
        assertEquals(-1, pages.last()[0].recommendType)
        // 1 after a page one that led with the banner entry; the next test shows 0 when there were
        // no carousel ads.
        assertEquals(1, vm.homeBannerRecommend)
    }

    @Test
    fun withoutCarouselAdsPageOneHasNoBannerEntry() {
        // Empties the carousel list in the server data before loading, so page one has no ads to
        // put in front.
        server.data("home").getAsJsonObject("operate").add("shufflingAdDtoList", JsonArray())
        vm.refreshOperate()
        waitUntil("carousel ads") { vm.shufflingAdDtoList.value != null }
        val pages = collectPages()
        nextPage(pages) { vm.loadHomeAddressData({}, { fail("address load failed") }) }
        // Exactly ten, because without a banner entry page one holds goods only.
        assertEquals(10, pages[0].size)
        assertTrue(pages[0].none { it.recommendType == -1 })
        assertEquals(0, vm.homeBannerRecommend)
    }

    @Test
    fun withoutAnAddressCodeOnlyTheErrorRuns() {
        // With an empty address code the load stops before any request, and the error callback has
        // already run when the call returns, since the assertions follow without any wait.
        LocationUtil.locationInfoModel = LocationInfoModel("", null)
        var error = false
        vm.loadHomeAddressData({ fail("no success without address") }, { error = true })
        assertTrue(error)
        assertTrue(server.requests.isEmpty())
    }

    @Test
    fun cityLookupNormalisesTheCodeToSixDigitsEndingIn00() {
        // The lookup's result is read from the shared LocationUtil model, where getCityInfo stores
        // it, after the callback has run.
        fun lookup(lat: String, lng: String): LocationInfoModel {
            var done = false
            vm.getCityInfo(lat, lng) { done = true }
            waitUntil("city lookup") { done }
            return LocationUtil.locationInfoModel
        }
        // Accepted codes are six digits ending in 00, such as 330100, and a successful lookup
        // replaces the whole stored model, city name included.
        assertEquals(LocationInfoModel("330100", "杭州市"), lookup("30.27", "120.15"))
        assertEquals(LocationInfoModel("310100", "上海市"), lookup("31.23", "121.47"))
        assertEquals(LocationInfoModel("110100", "北京市"), lookup("39.90", "116.40"))
        // a five-digit code, no city nearby, a failed request: the stored location stays
        assertEquals("110100", lookup("22.54", "114.06").addressCode)
        assertEquals("110100", lookup("0", "0").addressCode)
        // City lookups go through the home gateway, so breaking it makes this request fail.
        breakGateway("home")
        assertEquals("110100", lookup("30.27", "120.15").addressCode)
    }

    @Test
    fun categoryGoodsPagePerCategoryAndAFailedPageIsAskedAgain() {
        // Returns null when the error callback ran and the page otherwise; done is set on both
        // paths so the wait ends either way.
        fun load(category: String, refresh: Boolean): List<SearchStoresInfo.GoodsInfo>? {
            var result: List<SearchStoresInfo.GoodsInfo>? = null
            var done = false
            vm.loadCategoryGoods(refresh, category, { result = it; done = true }, { done = true })
            waitUntil("category goods") { done }
            return result
        }
        assertEquals(10, load("1", true)!!.size)
        assertEquals(1, vm.categoryGoodsPageNum)
        assertEquals(4, load("2", true)!!.size) // another tab loads in between
        // Category 1 goes on to page 2, as the asked pages checked below show, even though
        // category 2 loaded from a refresh in between.
        assertEquals(5, load("1", false)!!.size)
        assertEquals(2, vm.categoryGoodsPageNum)
        breakGateway("goods")
        // The failed request never reaches the server and leaves the page unconsumed, so once the
        // override is cleared page 3 is asked again instead of page 4, and it comes back empty.
        assertNull(load("1", false))
        System.clearProperty("${Constants.API_SERVER_PROPERTY}.goods")
        assertEquals(0, load("1", false)!!.size)
        // The categoryId filter keeps category 2's request out of the list of asked pages.
        val pagesAsked = server.requests.filter { it.path == "/goods/category/goods" && it.query["categoryId"] == "1" }
            .map { it.query["pageNum"] }
        assertEquals(listOf("1", "2", "3"), pagesAsked)
    }

    @Test
    fun otherCallsCouponAtmosphereOperateAndTheSplitAddressLoad() {
        val coupons = mutableListOf<Boolean>()
        vm.checkNewCoupon { coupons += it }
        waitUntil("coupon") { coupons.size == 1 }
        vm.checkNewCoupon { coupons += it }
        waitUntil("coupon again") { coupons.size == 2 }
        breakGateway("home")
        vm.checkNewCoupon { coupons += it }
        waitUntil("coupon failure") { coupons.size == 3 }
        // The first check reports a new coupon, a repeat reports false, and a failed request still
        // calls back with false rather than skipping the callback.
        assertEquals(listOf(true, false, false), coupons)

        // Clears the broken home gateway before the remaining calls.
        resetHome()
        vm.getAtmosphere()
        waitUntil("atmosphere") { vm.activityBgList.value != null }
        assertEquals(2, vm.activityBgList.value!!.size)
        // With the server's atmosphere flag off the list becomes empty rather than null, which the
        // wait on isEmpty relies on.
        server.data("home").getAsJsonObject("activityBg").addProperty("flag", false)
        vm.getAtmosphere()
        waitUntil("atmosphere off") { vm.activityBgList.value!!.isEmpty() }

        vm.refreshOperate()
        waitUntil("operate") { vm.activityAdInfo.value != null }
        assertEquals(2, vm.activityAdInfo.value!!.size)

        // A new view model, so the split load starts with no paging state left over from the calls
        // above, and its observer is attached before the load so page one is caught.
        val fresh = HomeViewModel(RuntimeEnvironment.getApplication())
        val pages = mutableListOf<List<RecommendSearchResult>>().also { p -> fresh.goodsList.observeForever { p += it } }
        var done = false
        fresh.launchLoadHomeAddress({ done = true }, { fail("split load failed") })
        // The split load finishes over several steps; every poll of the wait calls idleFor(100)
        // before checking done.
        waitUntil("split address load") { idleFor(100); done }
        assertEquals(5, fresh.kingKongData.value!!.size)
        assertEquals("kill", fresh.flashSaleData.value!!.id)
        assertEquals("prefer", fresh.nbyxSaleData.value!!.id)
        // The split load emits exactly one page of 11 entries (10 goods plus the banner) and moves
        // homeGoodsPage on to 2.
        assertEquals(11, pages.single().size)
        assertEquals(2, fresh.homeGoodsPage)
    }
}
