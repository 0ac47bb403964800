package com.midevan.modcommon.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.midevan.modcommon.net.ApiService
import com.midevan.modcommon.net.RetrofitUtils
import com.midevan.modcommon.net.scopeLaunch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

open class BaseViewModel(application: Application) : AndroidViewModel(application) {

    val api: ApiService get() = RetrofitUtils.serviceApi

    /** Paging state: [PageStatus] of the last page checked. */
    val pageStatus = MutableLiveData<PageStatus>()

    fun scopeLaunch(call: suspend CoroutineScope.() -> Unit): Job = viewModelScope.scopeLaunch(call)

    fun scopeLaunch(call: suspend CoroutineScope.() -> Unit, error: (Throwable) -> Unit): Job =
        viewModelScope.scopeLaunch(call, error)

    fun checkPageStatus(page: Int, isEmpty: Boolean) {
        pageStatus.value = when {
            page == 1 && isEmpty -> PageStatus.EMPTY
            isEmpty -> PageStatus.NO_MORE
            else -> PageStatus.HAS_MORE
        }
    }

    enum class PageStatus { EMPTY, NO_MORE, HAS_MORE, ERROR }
}
