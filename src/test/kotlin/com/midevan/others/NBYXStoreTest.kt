/*
 * Drives the store activity under Robolectric while the test server holds back its answer to the
 * live check. It then checks that the indicator ends with two tabs, that the atmosphere colour
 * tints the back button and both titles, that tapping a title moves the pager, and that back
 * finishes the activity. The delay fixes the order in which the two answers land, and the
 * replace-not-append assertion depends on that order.
 */
package com.midevan.others

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.midevan.apiserver.TestApiServer
import com.midevan.modcommon.widget.CustomTitleView
import com.midevan.modstore.R
import com.midevan.modstore.activity.NBYXStoreActivity
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric

/**
 * The NBYX store page: live tab from the server, atmosphere colour, back. The share tap is left
 * out: the WeChat SDK's classes (version 51, no stack map frames) fail JVM verification.
 */
@RunWith(RobolectricTestRunner::class)
class NBYXStoreTest {

    @Before
    fun setUp() {
        TestApiServer.reset()
    }

    @Test
    fun liveTabAtmosphereShareAndBack() {
        // The live answer comes after the atmosphere's, if both are asked at once.
        TestApiServer.server.delays["/store/nbyx/haveLive"] = 1000
        val activity = Robolectric.buildActivity(NBYXStoreActivity::class.java).setup().visible().get()
        val indicator = activity.findViewById<MagicIndicator>(R.id.indicator)!!
        val back = activity.findViewById<ImageView>(R.id.btn_back)!!
        // Rebuilds the title list on every call from the navigator's adapter, so it reflects the
        // list bound at the moment of the call, not the one bound at setup.
        fun titles(): List<String> = (indicator.navigator as CommonNavigator).let { nav ->
            (0 until nav.adapter.count).map { (nav.getPagerTitleView(it) as CustomTitleView).text.toString() }
        }
        // Both conditions are needed. The tab count shows the live answer arrived, and the colour
        // filter shows the atmosphere answer did. Waiting on one alone could let the assertions
        // run before the other has landed.
        await { titles().size == 2 && back.colorFilter != null }

        // The single-title list bound first is replaced, not appended to.
        assertEquals(listOf("农博优选", "直播"), titles())
        // PorterDuffColorFilter equality compares both colour and mode, so this fails if the tint
        // mode changes even when the colour stays the same.
        assertEquals(PorterDuffColorFilter(Color.parseColor("#FFEE00"), PorterDuff.Mode.SRC_ATOP), back.colorFilter)
        (0..1).forEach { assertEquals(Color.parseColor("#FFEE00"), ((indicator.navigator as CommonNavigator).getPagerTitleView(it) as CustomTitleView).currentTextColor) }

        val pager = activity.findViewById<ViewPager>(R.id.view_pager)!!
        ((indicator.navigator as CommonNavigator).getPagerTitleView(1) as View).performClick()
        // The title's index and the page's index are the same, so clicking title 1 must make page
        // 1 current.
        assertEquals(1, pager.currentItem)

        back.performClick()
        assertTrue(activity.isFinishing)
    }
}
