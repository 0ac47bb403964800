/*
 * Fetches the ad banners for one slot, sending the slot's position number to ApiService. A missing
 * list becomes an empty one, and a failure code still throws ApiException.
 */
package com.midevan.modcommon.repository

import com.midevan.modcommon.entry.home.HomeOperateBannerModel
import com.midevan.modcommon.net.RetrofitUtils
import com.midevan.modcommon.net.transformHttpResponse

/** Loads the ads of one slot. */
object AdRepository {
    enum class ADConfig(val position: Int) {
        HOME_TOP_BANNER(1),
        HOME_NOTICE(2),
        HOME_FLOAT(3)
    }

    suspend fun getADBannerList(config: ADConfig): List<HomeOperateBannerModel> =
        RetrofitUtils.serviceApi.getADBannerList(config.position).transformHttpResponse() ?: listOf()
}
