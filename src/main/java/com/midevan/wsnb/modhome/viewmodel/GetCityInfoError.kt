/*
 * Throwable handler that ignores the error and runs the no-argument callback.
 */
package com.midevan.wsnb.modhome.viewmodel

/**
 * @Description 获取城市信息失败
 */

class GetCityInfoError(private val result: () -> Unit) : (Throwable) -> Unit {
  override fun invoke(it: Throwable) {
    result()
  }
}
