/*
 * Invoking it returns a new MutableLiveData for a list of HomeUIConfigModel, with no value set
 * yet.
 */
package com.midevan.wsnb.modhome.viewmodel

import androidx.lifecycle.MutableLiveData
import com.midevan.modcommon.entry.home.HomeUIConfigModel

internal data object UiConfigInitializer : () -> MutableLiveData<List<HomeUIConfigModel>> {

    override fun invoke(): MutableLiveData<List<HomeUIConfigModel>> = MutableLiveData()
}
