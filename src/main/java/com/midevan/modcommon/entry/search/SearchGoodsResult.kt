/*
 * One page of goods search hits, plus the total count.
 */
package com.midevan.modcommon.entry.search

import com.midevan.modcommon.entry.home.GoodsInfoModel

data class SearchGoodsResult(val searchResult: List<GoodsInfoModel>, val total: Int)
