/*
 * Turns any Throwable into a call to error and ignores the throwable.
 */
package com.midevan.wsnb.modhome.viewmodel

internal class StartLoadGoodsErrorHandler(
    private val error: () -> Unit
) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        error.invoke()
    }
}
