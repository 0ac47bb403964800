/*
 * A home icon entry. title and imageUrl simply read name and icon, and selected is a var that can
 * change after loading.
 */
package com.midevan.modcommon.entry.home

data class HomeKingKongModel(
    val id: Int = 0,
    val url: String = "",
    val name: String = "",
    val icon: String = "",
    val radius: Float = 0f,
    var selected: Boolean = false
) {
    val title: String? get() = name
    val imageUrl: String? get() = icon
}
