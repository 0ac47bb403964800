/*
 * No-argument wrapper that forwards each call to the supplied error callback.
 */
package com.midevan.wsnb.modhome.viewmodel

/**
 * @Description 加载商品列表错误
 */

class LoadGoodsListError(private val error: () -> Unit) : () -> Unit {
  override fun invoke() {
    error()
  }
}
