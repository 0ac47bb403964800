/*
 * At process start, stores the application in ApplicationUtils as the shared context and adds the
 * app's IMMessageListener to the Tencent IM SDK manager.
 */
package com.midevan.wsnb

import android.app.Application
import com.midevan.modcommon.utils.ApplicationUtils
import com.midevan.modcommon.utils.msg.IMMessageListener
import com.tencent.imsdk.TIMManager

class WsnbApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        ApplicationUtils.appContext = this
        TIMManager.getInstance().addMessageListener(IMMessageListener)
    }
}
