/*
 * Goods search hits, defaulting to an empty list when absent.
 */
package com.midevan.modcommon.entry.search

data class SearchResult(val searchResult: List<SearchStoresInfo.GoodsInfo> = listOf())
