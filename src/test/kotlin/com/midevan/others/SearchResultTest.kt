/*
 * Checks the search results activity under Robolectric against the test server. One test walks
 * from the search route into the activity, then through paging, the sort tabs, the certificate
 * filter dialog and the store tab. The other makes a sort request fail and checks that a retry
 * from the load-more footer replaces the old rows. A per-module system property redirects the
 * search module's requests, and tearDown clears it so a dead address never reaches the next test.
 * Steps wait on the adapter's data, not a fixed time, because answers arrive on other threads.
 */
package com.midevan.others

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.midevan.apiserver.ApiServer
import com.midevan.apiserver.TestApiServer
import com.midevan.libroute.RouteHelper
import com.midevan.modcommon.constants.Constants
import com.midevan.modcommon.entry.home.GoodsInfoModel
import com.midevan.modcommon.entry.search.SearchStoresInfo
import com.midevan.modsearch.R
import com.midevan.modsearch.activity.SearchResultActivity
import com.midevan.modsearch.dialog.SingleFilterDialog
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The results page the search route opens: sorting, certificate filter, paging and stores. */
@RunWith(RobolectricTestRunner::class)
class SearchResultTest {

    @Before
    fun setUp() {
        TestApiServer.reset()
    }

    @After
    fun tearDown() {
        System.clearProperty("${Constants.API_SERVER_PROPERTY}.search")
    }

    /**
     * Measures and lays out the view at a fixed 720 by 1280 px. RecyclerView creates row views
     * only after this, so scrolling and findViewHolderForAdapterPosition have holders to work
     * with.
     */
    private fun layout(v: View) {
        v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        v.layout(0, 0, 720, 1280)
    }

    @Suppress("UNCHECKED_CAST")
    private fun SearchResultActivity.names(): List<String> =
        (findViewById<RecyclerView>(R.id.rv_result)!!.adapter as BaseQuickAdapter<Any, *>).data.map {
            // Reads the display name whether a row is a goods item or a store. The same helper
            // therefore works after the store tab swaps adapters, and the non-null assertions fail
            // the test for any row without a name.
            if (it is GoodsInfoModel) it.name!! else (it as SearchStoresInfo).storeName!!
        }

    @Test
    fun sortFilterPageAndStores() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        RouteHelper.toSearchResultsActivity("绿茶")
        val intent = shadowOf(app).nextStartedActivity
        // resolveActivity checks that the intent the route helper started resolves to
        // SearchResultActivity through the manifest, not merely that some intent was sent.
        assertEquals(SearchResultActivity::class.java.name, app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
        val activity = Robolectric.buildActivity(SearchResultActivity::class.java, intent).setup().visible().get()
        await { activity.names().size == 10 }
        // The search word must also appear in the keyword list the server keeps for this data set.
        assertTrue(TestApiServer.server.data("others").getAsJsonArray("keywords").toString().contains("绿茶"))

        // Paging: scrolling to the end loads the last 2 of the 12 matches.
        val rv = activity.findViewById<RecyclerView>(R.id.rv_result)!!
        // Layout runs before and after the scroll. The first pass gives the list a size so the
        // scroll can apply, and the second binds the last rows, which triggers load more.
        layout(rv)
        rv.scrollToPosition(rv.adapter!!.itemCount - 1)
        layout(rv)
        await { activity.names().size == 12 }

        val bar = activity.findViewById<ViewGroup>(R.id.ll_conditions)!!
        // The sort tap resets the list to a first page of 10 with a different first row. The wait
        // checks both size and first name to tell the new answer from the old one.
        bar.findViewById<View>(R.id.relative_one)!!.performClick()
        await { activity.names().size == 10 && activity.names()[0] == "绿茶 冷泡茶 瓶装" }
        activity.findViewById<View>(R.id.relative_two)!!.performClick()
        await { activity.names().getOrNull(4) == "径山绿茶 散装" }
        // Advances the main looper 600 ms between the two taps on relative_two. The test relies on
        // this gap for the second tap to reverse the price order.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        activity.findViewById<View>(R.id.relative_two)!!.performClick()
        await { activity.names()[0] == "明前绿茶 特级" }

        // Filter: the certificate types from the server, pick one, only its goods stay.
        activity.findViewById<View>(R.id.relative_filter)!!.performClick()
        val decor = activity.window.decorView as ViewGroup
        await { (0 until decor.childCount).any { decor.getChildAt(it) is SingleFilterDialog } }
        // Looks only among the decor view's direct children, and single() fails if two filter
        // dialogs were opened.
        val dialog = (0 until decor.childCount).map { decor.getChildAt(it) }.filterIsInstance<SingleFilterDialog>().single()
        val list = dialog.findViewById<RecyclerView>(R.id.recyclerView)!!
        layout(dialog)
        // childCount counts rows that are laid out, so layout(dialog) must run first. Three rows
        // means every certificate type fits within 1280 px.
        assertEquals(3, list.childCount)
        val row = list.getChildAt(2)
        assertEquals("地理标志", row.findViewById<TextView>(R.id.tv_content)!!.text.toString())
        row.performClick()
        await { activity.names().size == 4 }
        assertEquals("地理标志", activity.findViewById<TextView>(R.id.tv_filter)!!.text.toString())
        assertEquals(listOf("松阳银猴 绿茶", "西湖龙井 绿茶 100g", "开化龙顶 绿茶", "径山绿茶 散装"), activity.names())

        activity.findViewById<View>(R.id.relative_three)!!.performClick()
        // Both the adapter type and the row count are checked. names() reads either adapter, so a
        // count of 4 alone could still be the filtered goods list.
        await { activity.findViewById<RecyclerView>(R.id.rv_result)!!.adapter is com.midevan.modsearch.adapter.SearchStoreAdapter && activity.names().size == 4 }
        assertEquals("龙坞茶村旗舰店", activity.names()[0])
    }

    @Test
    fun retryAfterFailedSortReplacesTheList() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), SearchResultActivity::class.java).putExtra(SearchResultActivity.KEY, "绿茶")
        val activity = Robolectric.buildActivity(SearchResultActivity::class.java, intent).setup().visible().get()
        await { activity.names().size == 10 }
        val first = activity.names()
        // Starts a second server only to stop it at once, then points the search module at its
        // now-dead address. The next search request therefore fails to connect.
        System.setProperty("${Constants.API_SERVER_PROPERTY}.search", ApiServer.start(pointAppAtIt = false).apply { stop() }.url)
        activity.findViewById<View>(R.id.relative_one)!!.performClick()
        val rv = activity.findViewById<RecyclerView>(R.id.rv_result)!!
        // The failed sort shows up as load-more status Fail, which puts a tappable failure footer
        // at the end of the list.
        await { (rv.adapter as BaseQuickAdapter<*, *>).loadMoreModule.loadMoreStatus == LoadMoreStatus.Fail }

        // The server answers again: tapping the failure footer loads the sales order in place of the old rows.
        System.clearProperty("${Constants.API_SERVER_PROPERTY}.search")
        layout(rv)
        rv.scrollToPosition(rv.adapter!!.itemCount - 1)
        layout(rv)
        // The footer is the adapter's last item, so its holder exists only after the scroll and
        // the second layout above.
        rv.findViewHolderForAdapterPosition(rv.adapter!!.itemCount - 1)!!.itemView.performClick()
        await { activity.names() != first }
        assertEquals(10, activity.names().size)
        // This first row matches the first sorted row in the other test. That shows the retry used
        // the sort chosen before the failure, not the default order.
        assertEquals("绿茶 冷泡茶 瓶装", activity.names()[0])
    }
}
