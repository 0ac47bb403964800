/*
 * Singleton factory producing LiveData holders for a list of KingKong models.
 */
package com.midevan.wsnb.modhome.viewmodel

import androidx.lifecycle.MutableLiveData
import com.midevan.modcommon.entry.home.HomeKingKongModel

/**
 * @Description 金刚位数据
 */

object KingKongDataLiveData : () -> MutableLiveData<List<HomeKingKongModel>> {
  /**
   * Each call builds a separate holder that starts with no value.
   */
  override fun invoke(): MutableLiveData<List<HomeKingKongModel>> =
    MutableLiveData()
}
