package com.midevan.modstore.mvvm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.midevan.modcommon.base.BaseCommonDataViewModel
import com.midevan.modcommon.entry.store.NbyxAtmosphereConfig

class NBYXViewModel(application: Application) : BaseCommonDataViewModel(application) {

    val haveLiveData = MutableLiveData<Boolean>()

    val nbyxAtmosphereConfigLiveData = MutableLiveData<NbyxAtmosphereConfig?>()

    init {
        httpRequest(data = { api.getNbyxHaveLive() }, successBlock = { haveLiveData.value = it })
        httpRequest(data = { api.getNbyxAtmosphereConfig() }, successBlock = { nbyxAtmosphereConfigLiveData.value = it })
    }
}
