/*
 * Serializable, so a list of it can go into a Bundle, as GoodsListDialog does.
 */
package com.midevan.modcommon.entry.goods

import java.io.Serializable

data class SimpleGoodsModel(
    val goodsId: String?,
    val name: String?,
    val imageUrl: String?,
    val price: String?,
) : Serializable
