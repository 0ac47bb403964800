/*
 * Exits the app: finishAffinity closes the given activity and those below it in its task that
 * share its affinity, then the process kills itself.
 */
package com.midevan.wsnb

import android.os.Process
import androidx.fragment.app.FragmentActivity
import com.midevan.modcommon.routerBridge.AppManagerProvider

/** The app's AppManagerProvider: closes every screen of the task and ends the process. */
object AppManager : AppManagerProvider {
    override fun appExit(activity: FragmentActivity) {
        activity.finishAffinity()
        Process.killProcess(Process.myPid())
    }
}
