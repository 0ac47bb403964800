/*
 * Fetches two things for the store page in a fixed order: first whether there is a live, published
 * to haveLiveData, then the atmosphere config, published to nbyxAtmosphereConfigLiveData.
 */
package com.midevan.modstore.mvvm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.midevan.modcommon.base.BaseCommonDataViewModel
import com.midevan.modcommon.entry.store.NbyxAtmosphereConfig

class NBYXViewModel(application: Application) : BaseCommonDataViewModel(application) {

    val haveLiveData = MutableLiveData<Boolean>()

    val nbyxAtmosphereConfigLiveData = MutableLiveData<NbyxAtmosphereConfig?>()

    /** The atmosphere is asked after the live answer, so its colours tint the titles that answer builds. */
    fun load() {
        // loadAtmosphere runs from both the success block and the error block, so the config is
        // requested once after the live check ends, however it ends.
        httpRequest(data = { api.getNbyxHaveLive() }, successBlock = { haveLiveData.value = it; loadAtmosphere() }, error = { loadAtmosphere() })
    }

    private fun loadAtmosphere() {
        httpRequest(data = { api.getNbyxAtmosphereConfig() }, successBlock = { nbyxAtmosphereConfigLiveData.value = it })
    }
}
