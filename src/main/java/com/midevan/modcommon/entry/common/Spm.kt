/*
 * Lists the page, module and position codes that tracking events carry. Each enum constant keeps
 * its code as a string, and the code string, not the constant name, is what goes into an event.
 */
package com.midevan.modcommon.entry.common

enum class SpmPage(val code: String) {
    SPM_PAGE_HOME("103000"),
    SPM_PAGE_NB("105500"),
    SPM_PAGE_NB_TEXT_DETAIL("105600"),
    SPM_PAGE_VIDEO_LIST("105700"),
    SPM_PAGE_NB_TOPIC("105800")
}

enum class SpmModule(val code: String) {
    SPM_MODULE_SEARCH("103001"),
    SPM_MODULE_FLOAT_AD("103008"),
    SPM_MODULE_LOIN("103010"),
    SPM_MODULE_FEED("105501"),
    SPM_MODULE_NB_LIVE("105512"),
    SPM_MODULE_BELOW_KINGKONG_AD("105000")
}

enum class SpmPosition(val code: String) {
    SPM_POS_SEARCH("103001001"),
    SPM_POS_SCAN("103001002"),
    SPM_POS_MESSAGE("103001003")
}
