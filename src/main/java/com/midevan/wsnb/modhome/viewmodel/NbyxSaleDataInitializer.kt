/*
 * Each invocation returns a new MutableLiveData for one HomeOperateBannerModel with no value set;
 * separate calls get separate holders.
 */
package com.midevan.wsnb.modhome.viewmodel

import androidx.lifecycle.MutableLiveData
import com.midevan.modcommon.entry.home.HomeOperateBannerModel

internal data object NbyxSaleDataInitializer : () -> MutableLiveData<HomeOperateBannerModel> {

    override fun invoke(): MutableLiveData<HomeOperateBannerModel> = MutableLiveData()
}
