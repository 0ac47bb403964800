/*
 * Promotion labels, each pairing a promotion id with its shown name.
 */
package com.midevan.modcommon.entry.search

data class PromLabelBean(val promsLabel: List<PromsLabel>?) {
    data class PromsLabel(val promId: String, val labelName: String)
}
