/*
 * Shows the outcome of a delivery-address change request for one order: its review result, the
 * refusal reason, the old and new receiver details, and the order's goods. initData asks
 * OrderViewModel for the modification detail and the order detail. The observers set up in
 * registerObserver draw each LiveData result into the view binding. The new address from the last
 * result is kept in newAddress, so the reset button can copy it into a MineAddressBean and open
 * DeliveryModifyActivity. The launch extras are read lazily through two small Lazy delegates.
 */
package com.midevan.modorder.activity.modify_address

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.midevan.modcommon.base.BaseActivity
import com.midevan.modcommon.entry.mine.MineAddressBean
import com.midevan.modcommon.entry.order.ReceiveInfo
import com.midevan.modcommon.utils.ext.UNINITIALIZED_VALUE
import com.midevan.modcommon.utils.ext.clickNoRepeat
import com.midevan.modcommon.utils.ext.color
import com.midevan.modcommon.utils.ext.init
import com.midevan.modcommon.utils.ext.long2Date
import com.midevan.modcommon.utils.ext.setOnItemClickNoRepeat
import com.midevan.modorder.R
import com.midevan.modorder.activity.OrderDetailActivity
import com.midevan.modorder.adapter.MineOrderDetailAdapter
import com.midevan.modorder.databinding.ActivityDeliveryModifyResultBinding
import com.midevan.modorder.mvvm.OrderViewModel
import kotlin.Lazy

class DeliveryModifyResultActivity : BaseActivity() {

    /**
     * Set only by the modify-detail observer. If the reset button is tapped before that result
     * arrives, this is null and an empty MineAddressBean is sent.
     */
    private var newAddress: ReceiveInfo? = null
    /**
     * A missing "orderId" extra makes the first read throw on the String cast. go always puts this
     * extra.
     */
    internal val orderId by ArgumentLazy("orderId")
    /**
     * Null if the extra is absent or not an Int. go supplies 4 when the caller passes no status.
     */
    private val orderStatus by NullableArgumentLazy("orderStatus")
    private val bind by lazy { ActivityDeliveryModifyResultBinding.bind(contentView) }
    private val vm by viewModels<OrderViewModel>()
    /**
     * Built on first access in initView. Tapping any goods row opens the order detail for this
     * same orderId.
     */
    private val goodsAdapter by lazy {
        MineOrderDetailAdapter("1").apply {
            setOnlyShowGoods()
            setOnItemClickNoRepeat { _, _, _ ->
                OrderDetailActivity.goActivity(this@DeliveryModifyResultActivity, orderId)
            }
        }
    }

    override fun getLayoutId() = R.layout.activity_delivery_modify_result

    override fun isShowTitleBar() = false

    override fun initView() {
        bind.ivBack.clickNoRepeat { finish() }
        bind.btnReset.clickNoRepeat {
            // run makes the new bean the receiver, so the assignments fill the bean's fields, and
            // this is the bean put under "address".
            MineAddressBean().run {
                newAddress?.let {
                    provinceName = it.provinceName
                    cityName = it.cityName
                    cityCode = it.cityCode
                    districtName = it.districtName
                    districtCode = it.districtCode
                    townName = it.townName
                    townCode = it.townCode
                    address = it.address
                    receiverName = it.receiverName
                    receiverMobile = it.receiverMobile
                }
                val bundle = Bundle()
                bundle.putString("orderId", orderId)
                bundle.putParcelable("address", this)
                startActivity(DeliveryModifyActivity::class.java, true, bundle)
            }
        }
        bind.rvGoods.init(adapter = goodsAdapter)
    }

    override fun initData() {
        vm.modifyDeliveryDetail(orderId)
        vm.getOrderDetail(orderId)
    }

    override fun registerObserver() {
        super.registerObserver()
        vm.modifyDetailLiveData.observe(this) {
            bind.tvResult.text = it.modifyStatus
            // Only reviewStatus 2 shows the refusal text and uses the textThirdColor background.
            // Status 1 gets the success icon, and any other value gets the waiting icon.
            bind.tvResultDesc.isVisible = it.reviewStatus == 2
            bind.tvResultDesc.text = it.refuseReason
            bind.arcBg.setBackgroundColor(if (it.reviewStatus == 2) color(R.color.textThirdColor, this) else color(R.color.colorAccent, this))
            bind.ivResult.setImageResource(when (it.reviewStatus) {
                1 -> R.drawable.icon_order_success_tip
                2 -> R.drawable.icon_order_close_tip
                else -> R.drawable.icon_order_wait_pay_tip
            })
            // Reset shows for reviewStatus 2, or for reviewStatus 1 with orderStatus 1. With
            // reviewStatus 1 and go's default orderStatus of 4, it stays hidden.
            bind.btnReset.isVisible = (it.reviewStatus == 1 && orderStatus == 1) || (it.reviewStatus == 2)

            it.oldReceiveInfo.let {
                bind.tvOldName.text = it.receiverName
                bind.tvOldMobile.text = it.receiverMobile
                bind.tvOldAddress.text = "${it.provinceName}${it.cityName}${it.districtName}${it.townName}${it.address}"
            }
            it.newReceiveInfo.let {
                bind.tvNewName.text = it.receiverName
                bind.tvNewMobile.text = it.receiverMobile
                bind.tvNewAddress.text = "${it.provinceName}${it.cityName}${it.districtName}${it.townName}${it.address}"

                // Kept so that a later tap on reset can prefill DeliveryModifyActivity with the
                // address shown here.
                newAddress = it
            }
            // createTime is formatted as year.month.day hour:minute, followed by a fixed suffix.
            bind.tvApplyTime.text = "${it.createTime.long2Date("yyyy.MM.dd HH:mm")}修改"
        }

        vm.orderDetail.observe(this) { detail ->
            detail?.let {
                it.tradeOrderGoodsVoList?.let { list ->
                    list.forEach {
                        // Each goods item takes the order's storeId and shippingType before it
                        // reaches the adapter. The shipping type falls back to 1 when tradeOrderVo
                        // or its shippingType is null.
                        it.shippingType = detail.tradeOrderVo?.shippingType ?: 1
                        it.storeId = detail.tradeOrderVo?.storeId
                    }
                    goodsAdapter.newData(detail.userExchangeCard, detail.tradeOrderVo, list)
                }
            }
        }
    }

    /** Reads a required string extra from the launching intent on first access. */
    private inner class ArgumentLazy(private val key: String) : Lazy<String> {
        /**
         * The sentinel tells "not read yet" apart from "read and got null", so a missing extra is
         * cached as null and not fetched again.
         */
        private var cache: Any? = UNINITIALIZED_VALUE

        override val value: String
            get() {
                if (cache === UNINITIALIZED_VALUE) {
                    cache = intent?.extras?.get(key)
                }
                return cache as String
            }

        override fun isInitialized(): Boolean = cache !== UNINITIALIZED_VALUE
    }

    /** Reads an optional int extra from the launching intent on first access; null if absent or not an int. */
    private inner class NullableArgumentLazy(private val key: String) : Lazy<Int?> {
        private var cache: Any? = UNINITIALIZED_VALUE

        override val value: Int?
            get() {
                if (cache === UNINITIALIZED_VALUE) {
                    cache = intent?.extras?.get(key)
                }
                // as? gives null for an absent extra and for any non-Int value, so this read never
                // throws.
                return cache as? Int
            }

        override fun isInitialized(): Boolean = cache !== UNINITIALIZED_VALUE
    }

    companion object {
        /**
         * Both values go in as intent extras. These extras are what the lazy delegates read when
         * the activity first needs them.
         */
        fun go(context: Context, orderId: String, orderStatus: Int = 4) {
            val intent = Intent(context, DeliveryModifyResultActivity::class.java)
            intent.putExtra("orderId", orderId)
            intent.putExtra("orderStatus", orderStatus)
            context.startActivity(intent)
        }
    }
}
