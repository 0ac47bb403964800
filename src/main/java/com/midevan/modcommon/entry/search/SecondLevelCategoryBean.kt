/*
 * A second-level category with its child categories, each of which carries a level and a sort
 * order.
 */
package com.midevan.modcommon.entry.search

data class SecondLevelCategoryBean(
    val id: String,
    val name: String,
    val childrenFrontCategorys: MutableList<ChildrenFrontCategory>?
) {
    data class ChildrenFrontCategory(val id: String, val name: String, val level: String, val sort: Int)
}
