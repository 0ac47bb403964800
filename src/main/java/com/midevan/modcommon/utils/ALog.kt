/*
 * Sends debug and error messages to the Android log under one fixed tag.
 */
package com.midevan.modcommon.utils

import android.util.Log

object ALog {
    private const val TAG = "wsnb"

    fun d(msg: String) {
        Log.d(TAG, msg)
    }

    fun e(msg: String) {
        Log.e(TAG, msg)
    }
}
