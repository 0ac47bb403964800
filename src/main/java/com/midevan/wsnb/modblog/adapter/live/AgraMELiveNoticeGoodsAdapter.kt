/*
 * Binds coupon goods entries into rows of a layout the caller supplies. That layout has to contain
 * goods_iv, price_tv and goods_name_tv views.
 */
package com.midevan.wsnb.modblog.adapter.live

import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.midevan.modcommon.entry.mine.CouponGoodsInfoModel
import com.midevan.modcommon.utils.loadDefault
import com.midevan.modcommon.utils.ext.setPriceStyle
import com.midevan.wsnb.modblog.R

class AgraMELiveNoticeGoodsAdapter(@LayoutRes layoutId: Int) :
    BaseQuickAdapter<CouponGoodsInfoModel, BaseViewHolder>(
        layoutId
    ) {
    /**
     * The image URL goes through the default loader, sellPrice is formatted by setPriceStyle, and
     * the name is set as plain text. getView throws if either image or price id is absent from the
     * layout.
     */
    override fun convert(holder: BaseViewHolder, item: CouponGoodsInfoModel) {
        holder.getView<ImageView>(R.id.goods_iv).loadDefault(item.imageUrl)
        holder.getView<TextView>(R.id.price_tv).setPriceStyle(item.sellPrice)

        holder.setText(R.id.goods_name_tv, item.name)
    }
}
