/*
 * Holds hot search words and hot topics, and turns a hot list into ranked rows.
 */
package com.midevan.modcommon.entry.agrame

import com.midevan.modcommon.entry.search.RankDetailBean

data class HotWordAndHotTopic(
    val searchKeywordVOS: List<HotWordVO>? = null,
    val hotTopicVOS: List<HotWordVO>? = null,
)

data class HotWordVO(val id: String? = null, val name: String? = null, val heat: Int = 0)

/**
 * Ranks follow list order starting at 1: the list [a, b] gives rankIndex 1 for a and 2 for b.
 */
fun formatHotSearchWord(list: List<HotWordVO>): List<RankDetailBean> =
    list.mapIndexed { i, it -> RankDetailBean(it.name, it.id, i + 1, it.heat) }
