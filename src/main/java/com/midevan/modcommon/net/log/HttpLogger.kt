/*
 * Sends each line from OkHttp's HttpLoggingInterceptor to the debug log through ALog.
 */
package com.midevan.modcommon.net.log

import com.midevan.modcommon.utils.ALog
import okhttp3.logging.HttpLoggingInterceptor

class HttpLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        ALog.d(message)
    }
}
