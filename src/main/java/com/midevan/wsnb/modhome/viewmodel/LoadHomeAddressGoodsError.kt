package com.midevan.wsnb.modhome.viewmodel

/**
 * @Description 加载商品列表错误
 */

class LoadHomeAddressGoodsError(private val error: () -> Unit) : (Throwable) -> Unit {
    /**
     * The throwable is ignored, and every failure runs the same error callback.
     */
    override fun invoke(it: Throwable) {
        error()
    }
}
