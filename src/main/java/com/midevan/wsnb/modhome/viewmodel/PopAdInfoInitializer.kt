/*
 * Invoking it builds a new MutableLiveData for one HomeOperateModel, with no value set yet.
 */
package com.midevan.wsnb.modhome.viewmodel

import androidx.lifecycle.MutableLiveData
import com.midevan.modcommon.entry.home.HomeOperateModel

internal data object PopAdInfoInitializer : () -> MutableLiveData<HomeOperateModel> {

    override fun invoke(): MutableLiveData<HomeOperateModel> = MutableLiveData()
}
