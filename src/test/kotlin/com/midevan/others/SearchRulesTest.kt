/*
 * Calls the search view model directly and reads back the JSON bodies the test server recorded. It
 * checks how sort options, price range text and category lists become request fields. It also
 * checks how the filter list and second-level categories reach their callback and live data.
 * pageStatus is cleared before each search so lastBody can tell when the new request has finished.
 */
package com.midevan.others

import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.midevan.apiserver.TestApiServer
import com.midevan.modcommon.constants.Constants
import com.midevan.modcommon.entry.search.SecondLevelCategoryBean.ChildrenFrontCategory
import com.midevan.modsearch.mvvm.SearchResultViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The search view model's request rules: sort types and body fields, price ranges, the filter list, categories. */
@RunWith(RobolectricTestRunner::class)
class SearchRulesTest {

    /**
     * lazy defers creation to first use inside a test, which comes after setUp has reset the
     * server.
     */
    private val vm by lazy { SearchResultViewModel(ApplicationProvider.getApplicationContext()) }

    @Before
    fun setUp() {
        TestApiServer.reset()
    }

    @After
    fun tearDown() {
        System.clearProperty(Constants.API_SERVER_PROPERTY + ".search")
    }

    private fun lastBody(): JsonObject {
        val n = TestApiServer.server.requests.size
        // The wait ends once pageStatus is set again. That works only because sortOf and the store
        // search clear it to null before calling.
        await { vm.pageStatus.value != null && TestApiServer.server.requests.size >= n }
        return TestApiServer.server.requests.last().json.asJsonObject
    }

    /**
     * Runs a first-page goods search for type with empty store and certificate lists. It returns
     * the body's sortType, or null when the body has no such field.
     */
    private fun sortOf(type: Int, sellIsDesc: Boolean = false, priceIsDesc: Boolean = false): String? {
        vm.pageStatus.value = null
        vm.searchGoodsOrStore(true, "绿茶", type, sellIsDesc, priceIsDesc, storeIds = mutableListOf(), certificateIds = mutableListOf())
        return lastBody().get("sortType")?.asString
    }

    @Test
    fun sortTypesAndBodyFields() {
        // The pairs below trace the rule. Type 1 picks the sold field and type 2 the price field,
        // each flag picks DESC or ASC, and type 0 sends no sortType at all.
        assertEquals("soldDESC", sortOf(1, sellIsDesc = true))
        assertEquals("soldASC", sortOf(1))
        assertEquals("priceDESC", sortOf(2, priceIsDesc = true))
        assertEquals("priceASC", sortOf(2))
        assertNull(sortOf(0))
        val body = TestApiServer.server.requests.last().json.asJsonObject
        // The empty store list is sent as an empty array, while the empty certificate list is left
        // out of the body altogether.
        assertEquals(0, body.getAsJsonArray("storeIdList").size())
        assertFalse(body.has("certificateIds"))
        assertEquals(10, body.get("pageSize").asInt)

        vm.pageStatus.value = null
        vm.searchGoodsOrStore(true, "茶", 3)
        val store = lastBody()
        assertEquals("/search/store", TestApiServer.server.requests.last().path)
        // This call passes no province, so the province in the body comes from the view model
        // itself.
        assertEquals("3300", store.get("province").asString)
        await { vm.storeList.value?.size == 4 }

        // search is a suspend call made outside the view model's paging state. With zero
        // coordinates it sends distinctAsc and leaves longitude out of the body.
        runBlocking { vm.search(1, 5, "绿茶", 2, null, 7, 0.0, 0.0) }
        val stateless = TestApiServer.server.requests.last().json.asJsonObject
        assertEquals("distinctAsc", stateless.get("sortType").asString)
        assertFalse(stateless.has("longitude"))
    }

    @Test
    fun priceRangeAndLastBackendCategory() {
        // The range text 100-300元 is split at the dash into start 100 and end 300, with the unit
        // dropped. Of the backend categories -1, b11 and b12, only the last, b12, is sent.
        vm.searchGoodsOnSale(true, "", "priceASC", promId = "p1", backendCategorys = mutableListOf("-1", "b11", "b12"), priceRange = "100-300元")
        val body = lastBody()
        assertEquals("100", body.get("priceRangeStart").asString)
        assertEquals("300", body.get("priceRangeEnd").asString)
        assertEquals("[\"b12\"]", body.get("backendCategorys").toString())
        await { vm.goodsList.value != null }
        assertEquals(listOf("有机绿茶 礼盒", "明前绿茶 特级"), vm.goodsList.value!!.map { it.name })
    }

    @Test
    fun filterListMapsCertificatesAndFailureGivesEmptyList() {
        var got: List<ChildrenFrontCategory>? = null
        vm.getSearchFilter { got = it }
        await { got != null }
        assertEquals(ChildrenFrontCategory("1", "绿色食品", "1", 0), got!![0])
        // The certificates become ChildrenFrontCategory entries in server order, with ids 1 to 3.
        assertEquals(listOf("1", "2", "3"), got!!.map { it.id })

        // Port 1 on the loopback address is not expected to accept connections, so the request
        // fails. The callback must still be called, and with an empty list rather than null.
        System.setProperty(Constants.API_SERVER_PROPERTY + ".search", "http://127.0.0.1:1")
        got = null
        vm.getSearchFilter { got = it }
        await { got != null }
        assertEquals(emptyList<ChildrenFrontCategory>(), got)
    }

    @Test
    fun secondLevelCategoryIsPublished() {
        vm.getSecondLevelCategory("p1")
        await { vm.secondLevelCategory.value != null }
        assertEquals(listOf("茶叶", "山货"), vm.secondLevelCategory.value!!.map { it.name })
    }
}
