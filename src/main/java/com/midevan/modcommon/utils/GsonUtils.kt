/*
 * Shares one default Gson instance, created once when GsonUtils is first used.
 */
package com.midevan.modcommon.utils

import com.google.gson.Gson

object GsonUtils {
    private val gson = Gson()

    fun get(): Gson = gson
}
