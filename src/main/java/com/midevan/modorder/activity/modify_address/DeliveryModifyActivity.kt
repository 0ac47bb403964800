/*
 * The screen fills three editable fields and a read-only region line from the address passed in.
 * On submit, it writes the edits back into that same bean and sends it with the order id through
 * the view model. Only on success does it toast, open the result screen and close itself.
 */
package com.midevan.modorder.activity.modify_address

import android.widget.EditText
import android.widget.TextView
import androidx.activity.viewModels
import com.midevan.modcommon.base.BaseActivity
import com.midevan.modcommon.entry.mine.MineAddressBean
import com.midevan.modcommon.utils.ToastUtils
import com.midevan.modcommon.utils.ext.clickNoRepeat
import com.midevan.modcommon.widget.bar.TitleBar
import com.midevan.modorder.R
import com.midevan.modorder.mvvm.OrderViewModel

/**
 * Changes an order's delivery address: shows the address handed in ("address"), lets the receiver,
 * mobile and street be edited, and submits the change for review; then shows the review result.
 */
class DeliveryModifyActivity : BaseActivity() {

    private val vm by viewModels<OrderViewModel>()
    /**
     * The "orderId" extra is required. It is read only when submit runs, and if it is missing the
     * !! throws at that point.
     */
    private val orderId by lazy { intent.getStringExtra("orderId")!! }
    /**
     * Without an "address" extra, an empty bean is used, so every field starts blank.
     */
    private val address by lazy { intent.getParcelableExtra<MineAddressBean>("address") ?: MineAddressBean() }
    private val etName by lazy { findViewById<EditText>(R.id.et_receiver_name)!! }
    private val etMobile by lazy { findViewById<EditText>(R.id.et_receiver_mobile)!! }
    private val etAddress by lazy { findViewById<EditText>(R.id.et_address)!! }

    override fun getLayoutId() = R.layout.activity_delivery_modify

    override fun initTitleBar(titleBar: TitleBar) {
        super.initTitleBar(titleBar)
        titleBar.setTitle("修改收货地址")
    }

    override fun initView() {
        etName.setText(address.receiverName)
        etMobile.setText(address.receiverMobile)
        etAddress.setText(address.address)
        // Province, city, district and town are joined with no separators, and missing parts are
        // left out. The region cannot be changed on this screen.
        findViewById<TextView>(R.id.tv_region)!!.text =
            "${address.provinceName ?: ""}${address.cityName ?: ""}${address.districtName ?: ""}${address.townName ?: ""}"
        findViewById<TextView>(R.id.btn_submit)!!.clickNoRepeat {
            // Only receiver, mobile and street are overwritten; the region fields of the bean are
            // sent unchanged.
            address.receiverName = etName.text.toString()
            address.receiverMobile = etMobile.text.toString()
            address.address = etAddress.text.toString()
            vm.modifyDelivery(orderId, address) {
                ToastUtils.showShort("已提交审核")
                DeliveryModifyResultActivity.go(this, orderId)
                // finish removes this form from the back stack, so Back from the result screen
                // does not return to it.
                finish()
            }
        }
    }

    /**
     * Nothing to load here; the whole screen comes from the intent in initView.
     */
    override fun initData() {
    }
}
