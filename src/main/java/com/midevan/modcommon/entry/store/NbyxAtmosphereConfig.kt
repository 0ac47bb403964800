package com.midevan.modcommon.entry.store

/** enable 1 turns the config on; upImg is the top background, fontColor tints the bar. */
data class NbyxAtmosphereConfig(val enable: Int, val upImg: String?, val fontColor: String?)
