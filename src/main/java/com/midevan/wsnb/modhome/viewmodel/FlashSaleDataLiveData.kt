/*
 * Singleton factory producing LiveData holders for one flash-sale banner model.
 */
package com.midevan.wsnb.modhome.viewmodel

import androidx.lifecycle.MutableLiveData
import com.midevan.modcommon.entry.home.HomeOperateBannerModel

/**
 * @Description 秒杀服务数据
 */

object FlashSaleDataLiveData : () -> MutableLiveData<HomeOperateBannerModel> {
  /**
   * Each call yields a separate holder that starts with no value.
   */
  override fun invoke(): MutableLiveData<HomeOperateBannerModel> =
    MutableLiveData()
}
