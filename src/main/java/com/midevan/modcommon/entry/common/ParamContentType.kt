/*
 * Maps each content type to the string that a tracking event carries.
 */
package com.midevan.modcommon.entry.common

/** The content type a tracking event names. */
enum class ParamContentType(val type: String) {
    TYPE_LIVE_DETAIL("liveDetail")
}
