/*
 * Binds one goods row through the view holder's setters. The SKU line and the buy-note link are
 * hidden when they have no text, and the SKU line height is capped by the caller.
 */
package com.midevan.modorder.adapter.extensionFun

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.midevan.modcommon.entry.order.OrderDetailBean
import com.midevan.modcommon.utils.ext.clickNoRepeat
import com.midevan.modorder.R

/**
 * Fills a row of order_detail_goods_item: name, spec, price and count; the buy-note link shows
 * when the goods has a note and runs [onBuyNoteClick].
 */
fun BaseViewHolder.setGoodsItemLayout(
    item: OrderDetailBean.OrderBean,
    orderType: String,
    maxSkuLines: Int,
    onBuyNoteClick: () -> Unit
) {
    setText(R.id.tv_goods_name, item.goodsName)
    setText(R.id.tv_goods_sku, item.skuName)
    // A null or empty SKU hides the line.
    setGone(R.id.tv_goods_sku, item.skuName.isNullOrEmpty())
    // maxSkuLines caps how many lines a long SKU may take.
    getView<android.widget.TextView>(R.id.tv_goods_sku).maxLines = maxSkuLines
    setText(R.id.tv_goods_price, "¥${item.price}")
    setText(R.id.tv_goods_num, "x${item.goodsNum}")
    // The buy-note link is visible only when the goods has non-empty note text.
    setGone(R.id.tv_buy_note, item.buyNote.isNullOrEmpty())
    // The click runs the caller's callback without arguments, so the callback must already know
    // which goods it belongs to.
    getView<android.view.View>(R.id.tv_buy_note).clickNoRepeat { onBuyNoteClick() }
}
