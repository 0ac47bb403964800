/*
 * Gives the dialog tests a running BaseActivity to attach popups to, plus a way to list the popups
 * currently on its window.
 */
package com.midevan.modcommon

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.midevan.modcommon.base.BaseActivity
import org.robolectric.Robolectric

/** A plain BaseActivity to host the dialogs, as a screen of the app would. */
class DialogsHostActivity : BaseActivity() {
    /**
     * Any system layout is enough here, because the tests only need a window.
     */
    override fun getLayoutId() = android.R.layout.simple_list_item_1
    override fun initView() {}
    override fun initData() {}
}

/**
 * setup() takes the activity through create, start and resume, so popups can be shown on it right
 * away.
 */
fun hostActivity(): DialogsHostActivity = Robolectric.buildActivity(DialogsHostActivity::class.java).setup().get()

/** The popups of [T] currently on the activity's window. */
inline fun <reified T : View> BaseActivity.popups(): List<T> =
    (window.decorView as ViewGroup).children.filterIsInstance<T>().toList()

