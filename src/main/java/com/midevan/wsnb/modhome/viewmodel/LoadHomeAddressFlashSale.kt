/*
 * Suspending extension that refreshes flash-sale data by calling getFlashSaleData.
 */
package com.midevan.wsnb.modhome.viewmodel

/**
 * @Description 刷新地址后更新秒杀数据
 */
suspend fun HomeViewModel.loadHomeAddressFlashSale() {
    getFlashSaleData()
}
