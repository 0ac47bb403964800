/*
 * Singleton factory producing LiveData holders for a single operate model rather than a list.
 */
package com.midevan.wsnb.modhome.viewmodel

import androidx.lifecycle.MutableLiveData
import com.midevan.modcommon.entry.home.HomeOperateModel

/**
 * @Description 生鲜广告位数据
 */

object FreshAdInfoLiveData : () -> MutableLiveData<HomeOperateModel> {
  /**
   * Each call returns a new holder with no value set.
   */
  override fun invoke(): MutableLiveData<HomeOperateModel> = MutableLiveData()
}
