package com.midevan.wsnb

import android.app.Application
import com.midevan.modcommon.utils.ApplicationUtils

class WsnbApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        ApplicationUtils.appContext = this
    }
}
