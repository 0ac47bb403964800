package com.midevan.modcommon

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.midevan.modcommon.base.BaseActivity
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A plain BaseActivity to host the dialogs, as a screen of the app would. */
class DialogsHostActivity : BaseActivity() {
    override fun getLayoutId() = android.R.layout.simple_list_item_1
    override fun initView() {}
    override fun initData() {}
}

fun hostActivity(): DialogsHostActivity = Robolectric.buildActivity(DialogsHostActivity::class.java).setup().get()

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Runs the main looper until [cond] holds (network answers arrive on other threads). */
fun waitUntil(what: String, timeoutMs: Long = 15000, cond: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < end) {
        idle()
        if (cond()) return
        Thread.sleep(20)
    }
    idle()
    assertTrue("$what not met in time", cond())
}

/** The popups of [T] currently on the activity's window. */
inline fun <reified T : View> BaseActivity.popups(): List<T> =
    (window.decorView as ViewGroup).children.filterIsInstance<T>().toList()

fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication() as Application).nextStartedActivity
