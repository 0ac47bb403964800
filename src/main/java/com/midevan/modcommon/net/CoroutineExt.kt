/*
 * Provides coroutine error handling. Two handlers log a failure, and one of them also toasts it.
 * scopeLaunch wraps a block in try/catch and hands failures to a callback.
 */
package com.midevan.modcommon.net

import com.midevan.modcommon.utils.ALog
import com.midevan.modcommon.utils.ToastUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
    ALog.e(throwable.toString())
    ToastUtils.showShort(throwable.message)
}

val exceptionHandlerNoToast = CoroutineExceptionHandler { _, throwable ->
    ALog.e(throwable.toString())
}

private val toastError: (Throwable) -> Unit = { ToastUtils.showShort(it.message) }

/** Launches [call] in this scope (the main thread for viewModelScope and MainScope); a failure goes to [error], a cancel does not. */
fun CoroutineScope.scopeLaunch(call: suspend CoroutineScope.() -> Unit, error: (Throwable) -> Unit = toastError): Job =
    launch {
        try {
            call()
        } catch (e: CancellationException) {
            // Rethrown so that a cancelled job still ends as cancelled, instead of reaching error
            // and showing a toast.
            throw e
        } catch (e: Throwable) {
            ALog.e(e.toString())
            // By default error is toastError, which shows the message; pass another callback to
            // stay silent or react differently.
            error(e)
        }
    }
