package com.midevan.modcommon.entry.live

import com.midevan.modcommon.entry.mine.CouponGoodsInfoModel

/** one page of a live room's goods */
data class LiveGoodsPage(val records: List<CouponGoodsInfoModel> = emptyList(), val total: Int = 0)
