package com.midevan.modcommon.base

import android.app.Application
import com.midevan.modcommon.net.BaseResponse
import com.midevan.modcommon.net.transformHttpResponseNotNull

open class BaseCommonDataViewModel(application: Application) : BaseViewModel(application) {

    fun postPageError() {
        pageStatus.value = PageStatus.ERROR
    }

    fun <T> httpRequest(data: suspend () -> BaseResponse<T>, successBlock: (T) -> Unit, error: (Throwable) -> Unit = {}) {
        scopeLaunch({ successBlock(transformHttpResponseNotNull(data())) }, error)
    }
}
