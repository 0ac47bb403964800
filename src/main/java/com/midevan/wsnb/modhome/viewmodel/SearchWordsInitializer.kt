/*
 * Invoking it creates a new, empty MutableLiveData for a list of strings.
 */
package com.midevan.wsnb.modhome.viewmodel

import androidx.lifecycle.MutableLiveData

internal data object SearchWordsInitializer : () -> MutableLiveData<List<String>> {

    override fun invoke(): MutableLiveData<List<String>> = MutableLiveData()
}
