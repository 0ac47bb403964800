/*
 * Records third- and fourth-level page codes by writing them to the debug log through ALog.
 */
package com.midevan.modcommon.utils

/** Stand-in for the analytics service: page levels are only logged. */
object AnalysisUtil {
    fun setLevel3Analysis(code: String) {
        ALog.d("analysis level3 $code")
    }

    fun setLevel4Analysis(code: String) {
        ALog.d("analysis level4 $code")
    }
}
