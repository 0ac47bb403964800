/*
 * Shows a short toast on the application context and skips null or empty messages.
 */
package com.midevan.modcommon.utils

import android.widget.Toast

object ToastUtils {
    @JvmStatic
    fun showShort(msg: CharSequence?) {
        if (msg.isNullOrEmpty()) return
        Toast.makeText(ApplicationUtils.appContext, msg, Toast.LENGTH_SHORT).show()
    }
}
