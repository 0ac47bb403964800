package com.midevan.modcommon.entry.event

/** an EventBus signal named by [flag], with an optional [value] */
data class FlagEvent(val flag: String, val value: Any? = null)
