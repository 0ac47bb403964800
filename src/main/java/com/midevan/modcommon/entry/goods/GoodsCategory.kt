/*
 * A goods category whose isShow defaults to 1 when the answer omits it.
 */
package com.midevan.modcommon.entry.goods

data class GoodsCategory(
    val id: String = "",
    val name: String = "",
    val icon: String? = null,
    val isShow: Int = 1
)
