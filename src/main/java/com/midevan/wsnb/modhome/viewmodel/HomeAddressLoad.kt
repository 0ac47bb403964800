/*
 * Supplies the coroutine body for the address-based home load and its failure handler. The four
 * loads run in sequence, so a throw from any of them skips the rest and the success callback.
 */
package com.midevan.wsnb.modhome.viewmodel

import com.midevan.modcommon.utils.amap.LocationUtil
import kotlinx.coroutines.CoroutineScope

/** The one-coroutine address load: king-kong, flash sale and operate data, then goods from page 1. */
internal fun homeAddressLoadBlock(vm: HomeViewModel, success: () -> Unit, error: () -> Unit): suspend CoroutineScope.() -> Unit = block@{
    // Without an address code no request is made and only the error callback runs.
    if (LocationUtil.locationInfoModel.addressCode.isEmpty()) return@block error()
    vm.loadHomeAddressKingKong()
    vm.loadHomeAddressFlashSale()
    vm.loadHomeAddressOperate()
    // Reset before the goods load so that load starts from the first page.
    vm.homeGoodsPage = 1
    vm.loadHomeAddressGoods(success)
}

internal fun homeAddressLoadError(error: () -> Unit): (Throwable) -> Unit = LoadHomeAddressError(error)
