/*
 * Shared helpers for the live tests: a bounded wait on the main looper, a depth-first search of a
 * view tree by type, and an EventBus collector for FlagEvents.
 */
package com.midevan.live

import com.midevan.apiserver.idle
import android.view.View
import android.view.ViewGroup
import com.midevan.modcommon.entry.event.FlagEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertTrue

/** Runs the main looper until [cond] holds, waiting for the API server's answers (bounded). */
fun waitUntil(cond: () -> Boolean) {
    // Up to 250 rounds with a 20 ms sleep each, roughly five seconds, then fails with a message.
    repeat(250) {
        idle()
        if (cond()) return
        Thread.sleep(20)
    }
    assertTrue("condition not met in time", cond())
}

inline fun <reified T : View> View.find(): List<T> = findAll(this, T::class.java)

/**
 * Searches pre-order and depth first: v itself comes before its children. Every match is added to
 * out, which is also the list returned.
 */
fun <T : View> findAll(v: View, type: Class<T>, out: MutableList<T> = mutableListOf()): List<T> {
    if (type.isInstance(v)) out += type.cast(v)!!
    if (v is ViewGroup) for (i in 0 until v.childCount) findAll(v.getChildAt(i), type, out)
    return out
}

/** Collects the FlagEvents posted on EventBus. */
class FlagCollector {
    val events = mutableListOf<FlagEvent>()

    @Subscribe
    fun on(e: FlagEvent) {
        events += e
    }

    /**
     * Returns the collector itself, so it can be registered as it is built.
     */
    fun register() = apply { EventBus.getDefault().register(this) }
    fun unregister() = EventBus.getDefault().unregister(this)
}
