/*
 * An enum constant's extra is shared app-wide, because each constant is a single instance.
 */
package com.midevan.modcommon.entry.main

object MainPagerChangeModel {
    /** main tabs; [extra] names the sub-page to open */
    enum class MainPage(var extra: String? = null) {
        FARMER_SAY
    }
}
