/*
 * A null-or-empty check offered as a static method for Java callers.
 */
package com.midevan.modcommon.utils

object StringUtils {
    @JvmStatic
    fun isEmpty(s: String?): Boolean = s.isNullOrEmpty()
}
