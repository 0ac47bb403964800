/*
 * Throwable handler that ignores the error and reports false to the coupon callback.
 */
package com.midevan.wsnb.modhome.viewmodel

/**
 * @Description 检测是否有新人卷错误
 */

class CheckNewCouponError(private val showCoupon: (Boolean) -> Unit) : (Throwable) -> Unit {
  override fun invoke(it: Throwable) {
    showCoupon(false)
  }
}
