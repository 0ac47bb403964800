/*
 * Holds the app-wide Context; reading appContext before it is assigned throws.
 */
package com.midevan.modcommon.utils

import android.content.Context

object ApplicationUtils {
    lateinit var appContext: Context
}
