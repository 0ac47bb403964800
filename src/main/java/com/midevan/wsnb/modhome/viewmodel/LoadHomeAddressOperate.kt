/*
 * Suspending extension that refreshes operate data by calling getHomeOperateData.
 */
package com.midevan.wsnb.modhome.viewmodel

/**
 * @Description 刷新地址后更新运营数据
 */
suspend fun HomeViewModel.loadHomeAddressOperate() {
    getHomeOperateData()
}
