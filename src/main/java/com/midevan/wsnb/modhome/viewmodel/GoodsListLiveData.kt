/*
 * Singleton factory producing LiveData holders for a list of recommended search results.
 */
package com.midevan.wsnb.modhome.viewmodel

import androidx.lifecycle.MutableLiveData
import com.midevan.modcommon.entry.home.RecommendSearchResult

/**
 * @Description 商品列表LiveData
 */

object GoodsListLiveData : () -> MutableLiveData<List<RecommendSearchResult>> {
  /**
   * Each call returns a new holder that has no value set.
   */
  override fun invoke(): MutableLiveData<List<RecommendSearchResult>> = MutableLiveData()
}
