/*
 * Shows each history word as a text row whose background is a rounded pill, built in code from the
 * colour and radius passed in at construction.
 */
package com.midevan.modsearch.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.midevan.modcommon.utils.ShapeCreator
import com.midevan.modsearch.R

/** History words as pills of [bgColor] with corners of [radius]. */
class SearchHistoryAdapter(private val bgColor: Int, private val radius: Float) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_search_history) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_history, item)
        // A new shape is built on every bind and set on the text view, so every row gets the same
        // colour and corners.
        ShapeCreator.create().setSolidColor(bgColor).setCornerRadius(radius).into(holder.getView(R.id.tv_history))
    }
}
