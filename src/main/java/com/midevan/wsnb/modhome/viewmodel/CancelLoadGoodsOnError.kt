/*
 * Fits wherever a no-argument error callback is expected, ending the calling coroutine instead of
 * running error handling.
 */
package com.midevan.wsnb.modhome.viewmodel

import java.util.concurrent.CancellationException

/**
 * @Description 取消任务
 */

object CancelLoadGoodsOnError : () -> Unit {
    /**
     * Coroutines treat this exception as cancellation, not as a failure.
     */
    override fun invoke() {
        throw CancellationException()
    }
}
