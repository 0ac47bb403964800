package com.midevan.modcommon.routerBridge

import androidx.fragment.app.FragmentActivity

/** The app's AppManagerProvider: leaving the app closes every activity of its task. */
object AppManager : AppManagerProvider {
    override fun appExit(activity: FragmentActivity) {
        activity.finishAffinity()
    }
}
