/*
 * Singleton factory producing LiveData holders for a list of operate models.
 */
package com.midevan.wsnb.modhome.viewmodel

import androidx.lifecycle.MutableLiveData
import com.midevan.modcommon.entry.home.HomeOperateModel

/**
 * @Description 活动广告位
 */

object ActivityAdInfoLiveData : () -> MutableLiveData<List<HomeOperateModel>> {
  /**
   * Each call builds a separate holder with no value set.
   */
  override fun invoke(): MutableLiveData<List<HomeOperateModel>> = MutableLiveData()
}
