/*
 * A goods row with a sell price, as listed in live room goods pages.
 */
package com.midevan.modcommon.entry.mine

data class CouponGoodsInfoModel(
    val id: String = "",
    val name: String? = null,
    val imageUrl: String? = null,
    val sellPrice: String? = null,
)
