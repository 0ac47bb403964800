/*
 * A goods item shown under a followed store.
 */
package com.midevan.modcommon.entry.store

data class AMAGoods(val goodsId: String? = null, val goodsImage: String? = null, val goodsName: String? = null)
