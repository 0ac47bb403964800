package com.midevan.wsnb.modhome.viewmodel

import kotlinx.coroutines.CoroutineScope

/** The one-coroutine address load: king-kong, flash sale and operate data, then goods from page 1. */
internal fun homeAddressLoadBlock(vm: HomeViewModel, success: () -> Unit): suspend CoroutineScope.() -> Unit = {
    vm.loadHomeAddressKingKong()
    vm.loadHomeAddressFlashSale()
    vm.loadHomeAddressOperate()
    vm.homeGoodsPage = 1
    vm.loadHomeAddressGoods(success)
}

internal fun homeAddressLoadError(error: () -> Unit): (Throwable) -> Unit = LoadHomeAddressGoodsError(error)
