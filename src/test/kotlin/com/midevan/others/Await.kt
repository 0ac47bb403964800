/*
 * Pumps the Robolectric main looper until a condition holds, sleeping 20 ms between rounds so
 * background threads can post their results. The condition is checked after each idle, so work
 * posted just before the check is seen. Once the deadline passes, the test fails.
 */
package com.midevan.others

import android.os.Looper
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds (network answers arrive on other threads), at most [timeoutMs]. */
fun await(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        if (System.currentTimeMillis() > end) fail("timed out waiting")
        Thread.sleep(20)
    }
}
