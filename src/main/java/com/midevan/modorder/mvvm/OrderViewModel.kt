/*
 * Wraps three order requests. The two reads go through the base class's httpRequest and publish
 * into modifyDetailLiveData and orderDetail only from its success block, so observers see only
 * values from successful responses. The write builds its own request body and runs in scopeLaunch,
 * so the caller learns of success through a callback instead of LiveData.
 */
package com.midevan.modorder.mvvm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.midevan.modcommon.base.BaseCommonDataViewModel
import com.midevan.modcommon.entry.mine.MineAddressBean
import com.midevan.modcommon.entry.order.ModifyDeliveryDetail
import com.midevan.modcommon.entry.order.OrderDetailBean
import com.midevan.modcommon.net.transformHttpResponse
import com.midevan.modcommon.utils.HttpRequestBodyBuilder
import com.midevan.modcommon.utils.ToastUtils

class OrderViewModel(application: Application) : BaseCommonDataViewModel(application) {

    val modifyDetailLiveData = MutableLiveData<ModifyDeliveryDetail>()

    val orderDetail = MutableLiveData<OrderDetailBean?>()

    fun modifyDeliveryDetail(orderId: String) {
        httpRequest(data = { api.modifyDeliveryDetail(orderId) }, successBlock = { modifyDetailLiveData.value = it })
    }

    fun getOrderDetail(orderId: String) {
        httpRequest(data = { api.getOrderDetail(orderId) }, successBlock = { orderDetail.value = it })
    }

    /** Sends the new receiver of [orderId] for review. */
    fun modifyDelivery(orderId: String, address: MineAddressBean, success: () -> Unit) {
        // Every address field goes into the body under its own key next to orderId, so the request
        // carries the whole new receiver and not only the fields that changed.
        val body = HttpRequestBodyBuilder().params("orderId", orderId)
            .params("provinceName", address.provinceName).params("cityName", address.cityName)
            .params("cityCode", address.cityCode).params("districtName", address.districtName)
            .params("districtCode", address.districtCode).params("townName", address.townName)
            .params("townCode", address.townCode).params("address", address.address)
            .params("receiverName", address.receiverName).params("receiverMobile", address.receiverMobile)
            .build()
        // success runs only after transformHttpResponse returns; if the request or that call
        // throws, success is skipped and the second block shows the failure's message as a toast.
        scopeLaunch({
            transformHttpResponse(api.modifyDelivery(body))
            success()
        }, { ToastUtils.showShort(it.message) })
    }
}
