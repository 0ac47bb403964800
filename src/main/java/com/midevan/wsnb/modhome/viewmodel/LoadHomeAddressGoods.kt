package com.midevan.wsnb.modhome.viewmodel

/**
 * @Description 加载首页商品列表
 */
suspend fun HomeViewModel.loadHomeAddressGoods(success: () -> Unit) {
    // With a null job, success runs at once; join also returns normally after cancellation.
    startLoadGoods(LoadGoodsCancelled)?.join()
    success()
}
