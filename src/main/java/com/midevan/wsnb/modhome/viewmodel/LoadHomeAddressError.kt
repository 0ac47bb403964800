/*
 * Wraps a plain error callback as a throwable handler, so one callback can serve as a coroutine
 * failure handler.
 */
package com.midevan.wsnb.modhome.viewmodel

/**
 * @Description 按地址加载首页数据失败
 */

class LoadHomeAddressError(private val error: () -> Unit) : (Throwable) -> Unit {
    /**
     * The throwable is ignored, and every failure runs the same error callback.
     */
    override fun invoke(it: Throwable) {
        error()
    }
}
