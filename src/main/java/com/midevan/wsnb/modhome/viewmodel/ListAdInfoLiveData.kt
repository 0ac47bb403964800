/*
 * Singleton factory producing LiveData holders for a single operate model.
 */
package com.midevan.wsnb.modhome.viewmodel

import androidx.lifecycle.MutableLiveData
import com.midevan.modcommon.entry.home.HomeOperateModel

/**
 * @Description 列表广告位数据
 */

object ListAdInfoLiveData : () -> MutableLiveData<HomeOperateModel> {
  /**
   * Each call returns a new holder with no value set.
   */
  override fun invoke(): MutableLiveData<HomeOperateModel> = MutableLiveData()
}
