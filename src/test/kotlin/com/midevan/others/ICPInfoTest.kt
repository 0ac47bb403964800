/*
 * Checks under Robolectric that the licence screen shows four fixed filing lines, and that tapping
 * either filing-number line starts a browser view intent. It also checks that tapping the
 * licence-image line adds an image viewer popup to the window's decor view. The test server is
 * reset before each test, so no state from an earlier test carries over.
 */
package com.midevan.others

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.ViewGroup
import android.widget.TextView
import com.lxj.xpopup.core.ImageViewerPopupView
import com.midevan.apiserver.TestApiServer
import com.midevan.modmine.R
import com.midevan.modmine.activity.ICPInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The licence lines, the filing links to the browser and the licence image preview. */
@RunWith(RobolectricTestRunner::class)
class ICPInfoTest {

    @Before
    fun setUp() {
        TestApiServer.reset()
    }

    /**
     * Assumes the text holds exactly one ClickableSpan. single() throws if a line has none or
     * several, so a second link on any of these lines breaks this helper.
     */
    private fun TextView.clickLink() =
        (text as Spanned).getSpans(0, text.length, ClickableSpan::class.java).single().onClick(this)

    @Test
    fun linesLinksAndLicencePreview() {
        val activity = Robolectric.buildActivity(ICPInfoActivity::class.java).setup().visible().get()
        fun tv(id: Int) = activity.findViewById<TextView>(id)!!
        assertEquals("统一社会信用代码：91330122MA2KJF2146", tv(R.id.tv_company_code).text.toString())
        assertEquals("增值电信业务许可证：浙B2-20221134", tv(R.id.tv_EDI).text.toString())
        assertEquals("ICP备案号：浙ICP备2022024711号", tv(R.id.tv_ICP).text.toString())
        assertEquals("APP备案号：浙ICP备2022024711号-5A", tv(R.id.tv_ICP_APP).text.toString())

        for (id in listOf(R.id.tv_ICP, R.id.tv_ICP_APP)) {
            tv(id).clickLink()
            // nextStartedActivity takes the intent off the shadow's queue, so each loop pass reads
            // only the intent its own click started.
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals("https://beian.miit.gov.cn", intent.dataString)
        }

        tv(R.id.tv_ICP_IMG).clickLink()
        val decor = activity.window.decorView as ViewGroup
        // Only the decor view's direct children are searched, so this passes only if the image
        // viewer is attached directly under the decor view.
        assertTrue((0 until decor.childCount).any { decor.getChildAt(it) is ImageViewerPopupView })
    }
}
