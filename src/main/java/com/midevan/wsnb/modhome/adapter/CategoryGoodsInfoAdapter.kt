/*
 * Binds one goods row: image, name, a price line that setAfterCouponPrice builds from price,
 * after-coupon price and category id, and a count text from formatPeople.
 */
package com.midevan.wsnb.modhome.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.midevan.modcommon.entry.search.SearchStoresInfo
import com.midevan.modcommon.utils.ext.formatPeople
import com.midevan.modcommon.utils.loadOriginal
import com.midevan.modcommon.utils.ext.setAfterCouponPrice
import com.midevan.wsnb.modhome.R

class CategoryGoodsInfoAdapter : BaseQuickAdapter<SearchStoresInfo.GoodsInfo, BaseViewHolder>(R.layout.item_goods_info) {
    override fun convert(holder: BaseViewHolder, item: SearchStoresInfo.GoodsInfo) {
        holder.getView<ImageView>(R.id.goods_iv).loadOriginal(url = item.imageUrl)
        holder.setText(R.id.goods_name_tv, item.name)

        val priceTv = holder.getView<TextView>(R.id.min_price_tv)
        priceTv.setAfterCouponPrice(item.price, item.afterCouponPrice, item.ancestryCategoryId)

        holder.setText(R.id.sell_num_tv, formatPeople(item.countNum, item.countType))

        // The attribute and label views are hidden on every bind, so this list never shows them,
        // even in recycled rows.
        holder.setGone(R.id.tv_attr, true)
        holder.setGone(R.id.fbl_label, true)
    }
}
