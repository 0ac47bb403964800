/*
 * The order id is resolved from the intent, and initData asks the view model for its details. The
 * observer then fills the store name and hands the exchange card, order and goods list to the
 * adapter every time the LiveData emits.
 */
package com.midevan.modorder.activity

import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.midevan.modcommon.base.BaseActivity
import com.midevan.modcommon.utils.ext.init
import com.midevan.modcommon.widget.bar.TitleBar
import com.midevan.modorder.R
import com.midevan.modorder.adapter.MineOrderDetailAdapter
import com.midevan.modorder.mvvm.OrderViewModel

/** Order detail: the order's store and its goods. */
class OrderDetailActivity : BaseActivity() {

    private val vm by viewModels<OrderViewModel>()
    /**
     * The extra wins; otherwise the "orderId" query parameter of the intent's data URI is used,
     * for opens by link. With neither, an empty id is requested.
     */
    private val orderId by lazy { intent.getStringExtra("orderId") ?: intent.data?.getQueryParameter("orderId") ?: "" }
    private val goodsAdapter by lazy { MineOrderDetailAdapter("1") }

    override fun getLayoutId() = R.layout.activity_order_detail

    override fun initTitleBar(titleBar: TitleBar) {
        super.initTitleBar(titleBar)
        titleBar.setTitle("订单详情")
    }

    override fun initView() {
        findViewById<RecyclerView>(R.id.rv_order_goods)!!.init(adapter = goodsAdapter)
    }

    override fun registerObserver() {
        vm.orderDetail.observe(this) { detail ->
            detail ?: return@observe
            findViewById<TextView>(R.id.tv_order_store)!!.text = detail.tradeOrderVo?.storeName
            // A null goods list is passed as an empty mutable list so the adapter always receives
            // a list.
            goodsAdapter.newData(detail.userExchangeCard, detail.tradeOrderVo, detail.tradeOrderGoodsVoList ?: mutableListOf())
        }
    }

    override fun initData() {
        vm.getOrderDetail(orderId)
    }

    companion object {
        /**
         * Starts the screen with the id placed in the "orderId" extra that orderId reads first.
         */
        fun goActivity(context: Context, orderId: String) {
            context.startActivity(Intent(context, OrderDetailActivity::class.java).putExtra("orderId", orderId))
        }
    }
}
