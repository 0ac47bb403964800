/*
 * Helpers for Robolectric tests that run the paused main looper by hand, so posted callbacks and
 * LiveData updates happen only when a test asks.
 */
package com.midevan.apiserver

import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

fun idle() = shadowOf(Looper.getMainLooper()).idle()

fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/** Runs the main looper until [cond] holds (network answers arrive on other threads). */
fun waitUntil(what: String = "condition", timeoutMs: Long = 15000, cond: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < end) {
        idle()
        if (cond()) return
        // The short sleep lets work on other threads progress before the looper runs again.
        Thread.sleep(20)
    }
    idle()
    // One last idle and check after the deadline.
    assertTrue("$what not met in time", cond())
}

/** The next page the app asked to open. */
fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
