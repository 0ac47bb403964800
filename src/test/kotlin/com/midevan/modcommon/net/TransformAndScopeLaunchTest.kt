/*
 * Covers the helpers that unwrap a BaseResponse and the scopeLaunch helpers that run coroutines
 * with error handling. Each transform has an extension form and a top-level form, and both are
 * checked side by side so they behave the same. The launch tests run on Robolectric's main looper,
 * which must be idled before any launched work runs.
 */
package com.midevan.modcommon.net

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.midevan.modcommon.base.BaseViewModel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TransformAndScopeLaunchTest {

    /**
     * Coroutines on MainScope dispatch through the main looper, so nothing runs until the looper
     * is idled.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun transformFormsUnwrapDataAndThrowOnFailure() {
        // Code 0 is treated as success. Code 703 is a failure code that is carried into the thrown
        // exception.
        val ok = BaseResponse(0, "success", "x")
        val noData = BaseResponse<String>(0, "success", null)
        val failed = BaseResponse(703, "login expired", "x")

        assertEquals("x", ok.transformHttpResponse())
        assertEquals("x", ok.transformHttpResponseNotNull())
        assertEquals("x", transformHttpResponse(ok))
        assertEquals("x", transformHttpResponseNotNull(ok))
        // When data is missing, the plain form returns null while the NotNull form throws
        // ApiException.
        assertNull(noData.transformHttpResponse())
        assertNull(transformHttpResponse(noData))
        assertTrue(runCatching { noData.transformHttpResponseNotNull() }.exceptionOrNull() is ApiException)
        assertTrue(runCatching { transformHttpResponseNotNull(noData) }.exceptionOrNull() is ApiException)
        // A failing code throws ApiException carrying the response's code and msg from both forms,
        // even when data is present.
        for (call in listOf<() -> Any?>({ failed.transformHttpResponse() }, { transformHttpResponseNotNull(failed) })) {
            val e = runCatching(call).exceptionOrNull() as ApiException
            assertEquals(703, e.code)
            assertEquals("login expired", e.message)
        }
    }

    @Test
    fun scopeLaunchReportsErrorsButNotCancels() {
        val scope = MainScope()
        val errors = mutableListOf<Throwable>()
        scope.scopeLaunch({ throw IllegalStateException("boom") }, { errors += it })
        // This coroutine never finishes on its own, so it can only end by being cancelled.
        val slow = scope.scopeLaunch({ delay(60_000) }, { errors += it })
        idle()
        // Cancelling does not reach the error callback, so only "boom" is recorded.
        slow.cancel()
        idle()
        assertEquals(listOf("boom"), errors.map { it.message })
        assertTrue(slow.isCancelled)
        scope.cancel()
    }

    @Test
    fun viewModelScopeLaunchRunsOnMainAndToastsByDefault() {
        val vm = BaseViewModel(ApplicationProvider.getApplicationContext<Application>())
        var thread: Thread? = null
        // No error handler is passed here, so the default one runs and shows the exception's
        // message as a toast.
        val job = vm.scopeLaunch({
            thread = Thread.currentThread()
            throw ApiException(500, "server error")
        })
        idle()
        // The block ran on the main thread.
        assertEquals(Looper.getMainLooper().thread, thread)
        assertEquals("server error", ShadowToast.getTextOfLatestToast())
        assertFalse(job.isActive)
    }
}
