/*
 * Binds each ranked word of a board to a row showing its position number and its text.
 */
package com.midevan.modsearch.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.midevan.modcommon.entry.search.RankDetailBean
import com.midevan.modsearch.R

/** One board's ranked words. */
class SearchBoardCardAdapter : BaseQuickAdapter<RankDetailBean, BaseViewHolder>(R.layout.item_search_board_card) {
    override fun convert(holder: BaseViewHolder, item: RankDetailBean) {
        // The index is turned into text because an Int passed to setText is read as a string
        // resource id.
        holder.setText(R.id.tv_rank_index, item.rankIndex.toString())
            .setText(R.id.tv_rank_key, item.rankKey)
    }
}
