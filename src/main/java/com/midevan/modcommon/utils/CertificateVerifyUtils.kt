/*
 * Matches the whole text, so "AB12CD34EF56GH78" passes, while lowercase letters or a 17th
 * character fail.
 */
package com.midevan.modcommon.utils

object CertificateVerifyUtils {

    /** Member-card secrets are 16 capital letters and digits, as OCR reads them (I for 1, O for 0 kept). */
    private val memberSecret = Regex("^[0-9A-Z]{16}$")

    fun isMemberSecret(text: String): Boolean = memberSecret.matches(text)
}
