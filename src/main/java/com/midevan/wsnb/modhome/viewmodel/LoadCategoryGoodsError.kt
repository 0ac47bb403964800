/*
 * Throwable handler that ignores the error and runs the no-argument error callback.
 */
package com.midevan.wsnb.modhome.viewmodel

/**
 * @Description 加载分类商品失败
 */

class LoadCategoryGoodsError(private val errorAction: () -> Unit) : (Throwable) -> Unit {
  override fun invoke(it: Throwable) {
    errorAction()
  }
}
