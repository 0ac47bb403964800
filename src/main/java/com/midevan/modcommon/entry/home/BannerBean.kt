/*
 * Adapts a picture URL to the XBanner item type, with an empty title.
 */
package com.midevan.modcommon.entry.home

import com.stx.xhb.androidx.entity.BaseBannerInfo

/** A banner page showing the picture at [url]. */
data class BannerBean(val url: String) : BaseBannerInfo {
    override fun getXBannerUrl(): Any = url

    override fun getXBannerTitle(): String = ""
}
