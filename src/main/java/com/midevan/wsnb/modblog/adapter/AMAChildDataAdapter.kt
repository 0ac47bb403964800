/*
 * Binds goods items to list rows that each show an image and a name, and stretches a row to full
 * width when the list holds at most one item.
 */
package com.midevan.wsnb.modblog.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.midevan.modcommon.entry.store.AMAGoods
import com.midevan.modcommon.utils.load
import com.midevan.wsnb.modblog.R

class AMAChildDataAdapter : BaseQuickAdapter<AMAGoods, BaseViewHolder>(R.layout.item_agra_me_attention_data_child) {

    override fun convert(holder: BaseViewHolder, item: AMAGoods) {
        refreshLayoutParams(holder.itemView)
        holder.getView<ImageView>(R.id.img_child_goodsIcon).load(item.goodsImage)
        holder.setText(R.id.tv_child_goodsName, item.goodsName)
    }

    private fun refreshLayoutParams(itemView: View) {
        // With one item the row fills the width; with two or more, each row wraps its content.
        val w = if (data.size<=1) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        // Existing params are reused; otherwise new ones are made with a matching height.
        itemView.layoutParams = itemView.layoutParams?.also {
            it.width = w
        } ?: ViewGroup.LayoutParams(w, ViewGroup.LayoutParams.MATCH_PARENT)
    }

}
