/*
 * Binds one category tab with its title and icon, and styles it by the item's selected flag.
 */
package com.midevan.wsnb.modhome.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.midevan.modcommon.entry.home.HomeKingKongModel
import com.midevan.modcommon.utils.loadDefault
import com.midevan.modcommon.utils.ext.setMediumStyle
import com.midevan.modcommon.utils.ext.setNormalStyle
import com.midevan.wsnb.modhome.R

class CategoryTypeAdapter :
    BaseQuickAdapter<HomeKingKongModel, BaseViewHolder>(R.layout.item_categoty_goods_type) {
    override fun convert(holder: BaseViewHolder, item: HomeKingKongModel) {
        holder.setText(R.id.tv_label, item.title)
        holder.getView<ImageView>(R.id.iv_icon).loadDefault(item.imageUrl)
        holder.setVisible(R.id.iv_border, item.selected)
        // One flag drives three things: the border's visibility, the TextView's selected state,
        // and medium versus normal font style. Both branches set a style, so a recycled row never
        // keeps its previous look.
        holder.getView<TextView>(R.id.tv_label).apply {
            this.isSelected = item.selected
            if (item.selected) {
                this.setMediumStyle()
            } else {
                this.setNormalStyle()
            }
        }
    }
}
