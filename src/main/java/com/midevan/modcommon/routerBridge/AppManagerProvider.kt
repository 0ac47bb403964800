/*
 * Declares how the app is exited, given the FragmentActivity it is exited from.
 */
package com.midevan.modcommon.routerBridge

import androidx.fragment.app.FragmentActivity

interface AppManagerProvider {
    fun appExit(activity: FragmentActivity)
}
