/*
 * Loads hot search keywords and hot topics through the view model's api on viewModelScope and
 * publishes them to observers as one BoardRankData in hotSearchWord. loadHotSearchWord wraps the
 * request in runCatching, then either groups the returned lists into board entries or, on failure,
 * publishes an empty list.
 */
package com.midevan.wsnb.modblog.mvvm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.midevan.modcommon.base.BaseViewModel
import com.midevan.modcommon.entry.agrame.formatHotSearchWord
import com.midevan.modcommon.entry.search.BoardRankBean
import com.midevan.modcommon.entry.search.BoardRankData
import com.midevan.modcommon.net.exceptionHandler
import com.midevan.modcommon.utils.ALog
import com.midevan.modcommon.utils.LoginHelper
import com.midevan.modcommon.utils.ToastUtils
import kotlinx.coroutines.launch

class AMASearchVM(application: Application) : BaseViewModel(application) {
    // 热搜
    val hotSearchWord: MutableLiveData<BoardRankData> by lazy {
        MutableLiveData<BoardRankData>()
    }

    /*** 获取热搜词汇  新 */
    fun loadHotSearchWord(){
        viewModelScope.launch(exceptionHandler) {
            // runCatching turns any exception from the API call into a failed Result, so exactly
            // one of the onSuccess and onFailure blocks below acts.
            val resultBean = runCatching {
                api.getAMAHotSearchWord()
            }
            resultBean.onSuccess { result ->
                result?.apply {

                    // A non-zero code does not stop processing, because the when below has only an
                    // else branch; for example, code 403 shows the message, runs the login check
                    // and then still publishes whatever data came back.
                    if (code != 0) {
                        ToastUtils.showShort(msg)
                    }
                    if (code == 403 || code == 703) { // 默认的 不做处理
                        LoginHelper.checkLogin(false) {
                        }
                    }
                    when (code) {
                        else -> {
                            val list = ArrayList<BoardRankBean>()
                            // Each group is added only when its list is non-empty, so the
                            // published list holds zero, one or two entries, with hot searches
                            // ("0") ahead of hot topics ("1").
                            if (!data?.searchKeywordVOS.isNullOrEmpty()) {
                                val hotSearchWordList = data?.let {
                                    it.searchKeywordVOS
                                } ?: arrayListOf()
                                list.add(
                                    BoardRankBean(
                                        "0",
                                        "热门搜索",
                                        "0",
                                        "0",
                                        formatHotSearchWord(hotSearchWordList)
                                    )
                                )
                            }
                            if (data?.hotTopicVOS?.isNotEmpty() == true) {
                                val hotTopicList = data?.let {
                                    it.hotTopicVOS
                                } ?: arrayListOf()
                                list.add(
                                    BoardRankBean(
                                        "1",
                                        "热门话题",
                                        "1",
                                        "1",
                                        formatHotSearchWord(hotTopicList)
                                    )
                                )
                            }
                            // viewModelScope runs on the main thread, so the value is set directly
                            // instead of posted.
                            hotSearchWord.value = BoardRankData(list, "")
                        }
                    }
                } ?: ToastUtils.showShort("数据解析异常")
            }
            resultBean.onFailure { error ->
                val list = ArrayList<BoardRankBean>()
                // On failure, observers receive an empty BoardRankData rather than keeping stale
                // entries.
                hotSearchWord.value = BoardRankData(list, "")
                ALog.d("viewModelScope.launch:error  $error")
            }

        }
    }
}
