/*
 * Fetches one page of a front category's goods, passes the list to the callback, then advances the
 * shared page counter.
 */
package com.midevan.wsnb.modhome.viewmodel

import com.midevan.modcommon.entry.search.SearchResult
import com.midevan.modcommon.entry.search.SearchStoresInfo
import com.midevan.modcommon.net.transformHttpResponseNotNull
import com.midevan.modcommon.utils.HttpRequestBodyBuilder

/**
 * @Description 加载分类商品
 */
suspend fun HomeViewModel.loadCategoryGoodsPage(
    categoryId: String,
    listAction: (List<SearchStoresInfo.GoodsInfo>) -> Unit
) {
    val params = HttpRequestBodyBuilder()
        .params("frontCategoryId", categoryId)
        .params("startPage", categoryGoodsPageNum)
        .params("pageSize", 10)
        .build()
    val result: SearchResult = transformHttpResponseNotNull(api.getGoodsByCategory(params))
    listAction.invoke(result.searchResult)
    checkPageStatus(categoryGoodsPageNum, result.searchResult.isEmpty())
    // This runs only when nothing earlier throws, so a failed call asks for the same page again.
    categoryGoodsPageNum++
}
