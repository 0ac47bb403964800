/*
 * Singleton factory producing LiveData holders for a single operate model.
 */
package com.midevan.wsnb.modhome.viewmodel

import androidx.lifecycle.MutableLiveData
import com.midevan.modcommon.entry.home.HomeOperateModel

/**
 * @Description 直播活动数据
 */

object LiveAdInfoLiveData : () -> MutableLiveData<HomeOperateModel> {
  /**
   * Each call builds a separate holder with no value set.
   */
  override fun invoke(): MutableLiveData<HomeOperateModel> = MutableLiveData()
}
