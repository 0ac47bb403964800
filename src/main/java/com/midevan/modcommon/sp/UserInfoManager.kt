/*
 * Reads and writes the user id and token straight to the user_info preferences on every access,
 * with no cached copy. Writes use apply, so they show in memory at once and reach disk later.
 * ApplicationUtils.appContext must be set before any access.
 */
package com.midevan.modcommon.sp

import android.content.Context
import com.midevan.modcommon.utils.ApplicationUtils

/** The signed-in user, kept in SharedPreferences; an empty token means nobody is signed in. */
object UserInfoManager {

    private val prefs get() = ApplicationUtils.appContext.getSharedPreferences("user_info", Context.MODE_PRIVATE)

    var userId: String?
        get() = prefs.getString("userId", null)
        set(value) = prefs.edit().putString("userId", value).apply()

    var token: String
        get() = prefs.getString("token", "") ?: ""
        set(value) = prefs.edit().putString("token", value).apply()

    fun isLogin(): Boolean = token.isNotEmpty()
}
