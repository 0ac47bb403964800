/*
 * exchangeCoupon runs the API call in scopeLaunch and toasts the server message. A thrown error
 * shows its message instead of calling success.
 */
package com.midevan.modmine.viewmodel

import android.app.Application
import com.midevan.modcommon.base.BaseViewModel
import com.midevan.modcommon.utils.ToastUtils

class MineCouponViewModel(application: Application) : BaseViewModel(application) {

    /** Redeems [code]; the server's message is shown either way, [success] runs when it is accepted. */
    fun exchangeCoupon(code: String, success: () -> Unit) {
        scopeLaunch({
            val resp = api.exchangeCoupon(code)
            ToastUtils.showShort(resp.msg)
            // Only code 0 counts as accepted.
            if (resp.code == 0) success()
        }, { ToastUtils.showShort(it.message) })
    }
}
