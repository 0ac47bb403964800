/*
 * An operate slot that works as an XBanner page, showing imageUrl with title. It can also carry
 * optional goods entrances.
 */
package com.midevan.modcommon.entry.home

import com.stx.xhb.androidx.entity.BaseBannerInfo

class HomeOperateBannerModel : BaseOperateModel(), BaseBannerInfo {
    var moduleEntrance: List<GoodsEntrance>? = null

    override fun getXBannerUrl(): Any? = imageUrl

    override fun getXBannerTitle(): String? = title

    data class GoodsEntrance(val goodsId: String = "", val imageUrl: String? = null, val price: String? = null)
}
