/*
 * An open goods row with a required id and a sold count.
 */
package com.midevan.modcommon.entry.home

open class GoodsInfoModel(
    val id: String,
    val name: String?,
    val imageUrl: String?,
    val price: String?,
    val soldNum: Int
)
