/*
 * Renders SiteAdapter's entries in a horizontal RecyclerView inside a real activity. It checks
 * that the named entries show their names, and that the entry with id -100 acts as a footer whose
 * click opens AgentWebActivity on the test server's venues page.
 */
package com.midevan.wsnb.modhome

import com.midevan.apiserver.nextStarted
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.midevan.apiserver.TestApiServer
import com.midevan.modcommon.webview.AgentWebActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.midevan.modcommon.entry.home.HomeKingKongModel
import com.midevan.wsnb.modhome.adapter.SiteAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SiteAdapterTest {
    @Test
    fun sitesShowTheirNamesAndTheMoreFooterOpensTheVenuesPage() {
        resetHome()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val rv = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            adapter = SiteAdapter().apply {
                // The entry with id -100 and no name becomes the more footer; the two named
                // entries become site cells.
                setList(listOf(HomeKingKongModel(id = 1, name = "东山会场"), HomeKingKongModel(id = 2, name = "西湖会场"), HomeKingKongModel(id = -100)))
            }
        }
        activity.setContentView(rv)
        // Measures and lays out by hand at an exact 2000 by 400 pixels, so all three entries
        // become children at once without waiting for a frame.
        rv.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 2000, 400)
        assertEquals(3, rv.childCount)
        assertEquals(listOf("东山会场", "西湖会场"), (0..1).map { rv.getChildAt(it).requireViewById<TextView>(R.id.tv_site).text.toString() })
        // The expected URL below is built from TestApiServer.url as it stands after this reset.
        TestApiServer.reset()
        rv.getChildAt(2).performClick()
        val web = nextStarted()!!
        assertEquals(AgentWebActivity::class.java.name, web.component!!.className)
        // The web page gets the server's address plus /findVenue with hiddenNav=1, passed in the
        // url extra.
        assertEquals(TestApiServer.url + "/findVenue?hiddenNav=1", web.getStringExtra("url"))
    }
}
