package com.midevan.wsnb.modhome.viewmodel

/**
 * @Description 加载首页商品列表
 */
suspend fun HomeViewModel.loadHomeAddressGoods(success: () -> Unit) {
    // join also returns normally after cancellation.
    startLoadGoods(CancelLoadGoodsOnError).join()
    success()
}
