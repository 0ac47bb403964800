/*
 * Binds each order line item into the goods-item layout and shows an after-sale button whose text
 * comes from the item's showRefundBtn check against the order's main info and exchange card.
 * newData stores those two objects before handing the list to setNewInstance.
 */
package com.midevan.modorder.adapter

import androidx.fragment.app.FragmentManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.midevan.modcommon.entry.order.OrderDetailBean
import com.midevan.modcommon.entry.order.OrderDetailBean.OrderBean
import com.midevan.modcommon.entry.order.OrderDetailBean.OrderMainInfo
import com.midevan.modcommon.entry.order.OrderDetailBean.UserExchangeCard
import com.midevan.modorder.R
import com.midevan.modorder.adapter.extensionFun.setGoodsItemLayout

class MineOrderDetailAdapter(var orderType: String) : BaseQuickAdapter<OrderDetailBean.OrderBean, BaseViewHolder>(
    R.layout.order_detail_goods_item,
    null
) {
    private var isOnlyShowGoods = false
    fun setOnlyShowGoods() {
        this.isOnlyShowGoods = true
    }

    init {
        // Registers both views for child clicks so that taps on them reach the adapter's child
        // click listener.
        addChildClickViewIds(R.id.tv_after_sale, R.id.ll_item)
    }

    private var buyNoteAction: ((String) -> Unit)? = null
    private var tradeOrderVo: OrderMainInfo? = null
    private var userExchangeCard: UserExchangeCard? = null

    fun bindClickEvents(fragmentManager: FragmentManager){
        buyNoteAction = BuyNoteAction(fragmentManager)
    }
    fun newData(
        userExchangeCard: OrderDetailBean.UserExchangeCard?,
        tradeOrderVo: OrderMainInfo?,
        data: MutableList<OrderBean>
    ) {
        // Stored before setNewInstance so that the rows it binds read this order's state.
        this.userExchangeCard = userExchangeCard
        this.tradeOrderVo = tradeOrderVo
        setNewInstance(data)
    }

    override fun convert(holder: BaseViewHolder, item: OrderBean) {
        val showRefundBtn = item.showRefundBtn(tradeOrderVo, userExchangeCard)
        // The button is hidden when showRefundBtn returns null or after setOnlyShowGoods has been
        // called.
        holder.setGone(R.id.tv_after_sale,showRefundBtn==null||isOnlyShowGoods).setText(R.id.tv_after_sale, showRefundBtn)
        holder.setGoodsItemLayout(item, orderType, 2,
            { buyNoteAction?.invoke(item.subOrderId)}
        )
    }


}
