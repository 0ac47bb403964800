package com.midevan.modcommon.entry.agrame

/** one page of a paged list answer */
data class AgraMEPage<T>(val records: MutableList<T>? = null, val total: Int = 0)
