/*
 * An operate slot that works as an XBanner page, showing imageUrl with title.
 */
package com.midevan.modcommon.entry.home

import com.stx.xhb.androidx.entity.BaseBannerInfo

class HomeOperateModel : BaseOperateModel(), BaseBannerInfo {
    override fun getXBannerUrl(): Any? = imageUrl

    override fun getXBannerTitle(): String? = title
}
