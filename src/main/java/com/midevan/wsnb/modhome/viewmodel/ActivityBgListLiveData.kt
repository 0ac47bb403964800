/*
 * Singleton factory producing LiveData holders for a list of activity background entries.
 */
package com.midevan.wsnb.modhome.viewmodel

import androidx.lifecycle.MutableLiveData
import com.midevan.modcommon.entry.home.HomeActivityBgModel

/**
 * @Description 活动背景列表
 */

object ActivityBgListLiveData : () -> MutableLiveData<List<HomeActivityBgModel.HomeActivityBgInfo>> {
  /**
   * Each call returns a new holder that has no value set yet.
   */
  override fun invoke(): MutableLiveData<List<HomeActivityBgModel.HomeActivityBgInfo>> =
    MutableLiveData()
}
