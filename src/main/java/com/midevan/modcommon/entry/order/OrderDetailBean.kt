/*
 * An order's detail: its goods rows, the main order info and any exchange card, plus the rule that
 * picks each row's after-sale label.
 */
package com.midevan.modcommon.entry.order

data class OrderDetailBean(
    val tradeOrderGoodsVoList: MutableList<OrderBean>?,
    val tradeOrderVo: OrderMainInfo?,
    val userExchangeCard: UserExchangeCard?
) {
    data class OrderBean(
        val subOrderId: String,
        val goodsName: String?,
        val goodsImage: String?,
        val skuName: String?,
        val price: String?,
        val goodsNum: Int,
        val buyNote: String?,
        val refundStatus: Int,
        var shippingType: Int,
        var storeId: String?
    ) {
        /** Label of the after-sale button, or null when the row offers none. */
        fun showRefundBtn(tradeOrderVo: OrderMainInfo?, card: UserExchangeCard?): String? = when {
            // An order with a card never shows the label, whatever refundStatus says.
            card != null -> null
            // This label means after-sale is in progress.
            refundStatus == 1 -> "售后中"
            refundStatus == 2 -> "售后完成"
            // Reached only when refundStatus is neither 1 nor 2. For example, order status 3 gives
            // the apply label, while status 1 or a null order gives null.
            tradeOrderVo?.orderStatus in 2..4 -> "申请售后"
            else -> null
        }
    }

    /** orderStatus: 1 to be paid, 2 to be shipped, 3 shipped, 4 done. */
    data class OrderMainInfo(val orderId: String, val orderStatus: Int, val shippingType: Int?, val storeId: String?, val storeName: String?)

    data class UserExchangeCard(val cardNo: String?)
}
