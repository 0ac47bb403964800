/*
 * Launches the home-address load through scopeLaunch and returns its Job; error is passed to both
 * the load block and the error handler.
 */
package com.midevan.wsnb.modhome.viewmodel

import kotlinx.coroutines.Job

internal fun HomeViewModel.launchLoadHomeAddress(success: () -> Unit, error: () -> Unit): Job {
    return scopeLaunch(
        homeAddressLoadBlock(this, success = success, error = error),
        homeAddressLoadError(error)
    )
}
