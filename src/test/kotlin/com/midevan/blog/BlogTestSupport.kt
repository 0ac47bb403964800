/*
 * Helpers for the blog tests: resetting server data and sign-in, waiting on the main looper for
 * server answers, and tapping views inside RecyclerView rows.
 */
package com.midevan.blog

import com.midevan.apiserver.idle
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.midevan.apiserver.TestApiServer
import com.midevan.modcommon.sp.UserInfoManager
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Waits out the taps-too-close interval of the app's click listeners. */
fun afterClickInterval() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

/** Fresh server data, logged out. */
fun resetBlog() {
    TestApiServer.reset()
    // An empty token is the logged-out state, and login sets a token.
    UserInfoManager.token = ""
}

fun login() {
    UserInfoManager.token = "token-blog"
}

/** Runs the main looper until [cond] holds, waiting for the API server's answers (bounded). */
fun waitFor(cond: () -> Boolean) {
    // At most 250 rounds with a 20 ms sleep each, about five seconds, before the final assertion
    // fails with a message.
    repeat(250) {
        idle()
        if (cond()) return
        Thread.sleep(20)
    }
    assertTrue("condition not met in time", cond())
}

/** Lays the list out and taps (after the taps-too-close interval) [id] in the row at [position] (the row itself when [id] is 0). */
fun RecyclerView.tapInRow(position: Int, id: Int = 0) {
    // Exact specs of 720 by 4000 give the list a size, so its rows are bound.
    // findViewHolderForAdapterPosition returns null for rows that were not laid out, so position
    // must fit within that height.
    measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 720, 4000)
    afterClickInterval()
    val row = findViewHolderForAdapterPosition(position)!!.itemView
    (if (id == 0) row else row.findViewById<View>(id)!!).performClick()
    // Runs the work the click posted to the main looper.
    idle()
}
