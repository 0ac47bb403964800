/*
 * Suspending extension that refreshes KingKong data by calling getHomeKingKongData.
 */
package com.midevan.wsnb.modhome.viewmodel

/**
 * @Description 刷新金刚区域
 */
suspend fun HomeViewModel.loadHomeAddressKingKong() {
    getHomeKingKongData()
}
