/*
 * Search ranking boards: each board lists its ranked entries, and the board data adds a title.
 */
package com.midevan.modcommon.entry.search

data class RankDetailBean(val rankKey: String? = null, val rankId: String? = null, val rankIndex: Int = 0, val heat: Int = 0)

data class BoardRankBean(
    val id: String,
    val name: String,
    val type: String,
    val sort: String,
    val rankList: List<RankDetailBean>,
)

data class BoardRankData(val searchRankList: List<BoardRankBean>, val title: String)
