/*
 * Holds the requests and state behind the farmer-say pages: the follow check, the store lists, the
 * paged feed with ads spliced in, search, likes, follows, post details and live lists. Feed paging
 * is tracked here in feedPage, and the ad list is cached in ads until a refresh clears it. Because
 * of that, getFeedList and insertRecommendAD are meant to run together, one page at a time.
 * Results either return from suspend calls or land in LiveData set on the main thread.
 */
package com.midevan.wsnb.modblog.mvvm

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.midevan.modcommon.base.BaseViewModel
import com.midevan.modcommon.entry.agrame.AMAAttentionStore
import com.midevan.modcommon.entry.agrame.AMANoAttentionData
import com.midevan.modcommon.entry.agrame.AgraMEFeedModel.ChildData
import com.midevan.modcommon.entry.agrame.AgraMEImageTextModel
import com.midevan.modcommon.entry.agrame.AttentionStoreCheck
import com.midevan.modcommon.entry.eventbus.FarmerThumbEvent
import com.midevan.modcommon.entry.live.LiveInfoModel
import com.midevan.modcommon.net.exceptionHandler
import com.midevan.modcommon.net.transformHttpResponse
import com.midevan.modcommon.net.transformHttpResponseNotNull
import com.midevan.modcommon.utils.EventBusUtils
import kotlinx.coroutines.launch

class AgraMEViewModel(application: Application) : BaseViewModel(application) {
    private val whiteThemeIndicator = MutableLiveData(false)
    private val haveAttentionStore = MutableLiveData<AttentionStoreCheck>()
    val blogImageTextDetail = MutableLiveData<AgraMEImageTextModel>()
    val haveLiving = MutableLiveData(false)
    /**
     * The last feed page fetched; it is 0 before the first load.
     */
    private var feedPage = 0
    private var ads: List<ChildData>? = null

    fun isWhiteThemeIndicator(): MutableLiveData<Boolean> = whiteThemeIndicator

    fun isHaveAttentionStore(): LiveData<AttentionStoreCheck> = haveAttentionStore

    fun checkHaveAttentionStore(from: String? = null) {
        viewModelScope.launch(exceptionHandler) {
            // A null answer counts as no followed store.
            val have = api.checkHaveAttentionStore().transformHttpResponse() == true
            haveAttentionStore.value = AttentionStoreCheck(have, from)
        }
    }

    suspend fun getAttentionStoreList(page: Int, pageSize: Int): List<AMAAttentionStore>? =
        api.getAttentionStoreList(page, pageSize).transformHttpResponse()?.records

    suspend fun getNoAttentionData(): AMANoAttentionData =
        api.getNoAttentionData().transformHttpResponseNotNull()

    suspend fun getFeedList(isRefresh: Boolean): List<ChildData>? {
        // A refresh asks for page 1 and drops the cached ads. Otherwise it asks for the page after
        // feedPage, for example 2 after 1.
        val page = if (isRefresh) 1 else feedPage + 1
        if (isRefresh) ads = null
        val res = api.getAgraMEFeedList(page, FEED_PAGE_SIZE).transformHttpResponse()?.records
        // Advanced only after the request returns, so if the request throws, the next load asks
        // for the same page again.
        feedPage = page
        return res
    }

    /** Puts the ads whose feed position falls in this page, counting positions across the whole list from [insertIndex]. */
    suspend fun insertRecommendAD(insertIndex: Int, list: List<ChildData>?): List<ChildData>? {
        if (list.isNullOrEmpty()) return list
        // Ads are fetched once per refresh. If that request fails, an empty list is cached, so no
        // ads show until a refresh clears the cache.
        val adList = ads ?: (runCatching { api.getAgraMEAdList().transformHttpResponse() }.getOrNull() ?: listOf()).also { ads = it }
        val res = list.toMutableList()
        // Positions are sorted ascending, so each insert lands before the spot of any later ad.
        // Example: insertIndex 10, ten items, ads at 2, 12 and 25. The ad at 2 gives -8 and is
        // skipped, 12 goes in at index 2 and makes eleven items, and 25 gives 15 and is skipped.
        // The bound uses the grown size, so an ad can also land just past the last original item.
        adList.sortedBy { it.position }.forEach {
            val index = it.position - insertIndex
            if (index >= 0 && index < res.size) res.add(index, it)
        }
        return res
    }

    suspend fun getAMASearchResult(page: Int, searchWord: String): List<ChildData>? =
        api.searchAgraME(searchWord, page, FEED_PAGE_SIZE).transformHttpResponse()?.records

    fun updateThumb(contentCode: Int, contentId: String, isLike: Boolean, onSuccess: ((likeNum: Int?) -> Unit)? = null) {
        viewModelScope.launch(exceptionHandler) {
            val likeNum = api.thumbBlog(contentId, contentCode, if (isLike) 1 else 0).transformHttpResponse()
            // The callback runs before the event is posted; if the request throws, neither runs.
            onSuccess?.invoke(likeNum)
            EventBusUtils.post(FarmerThumbEvent(contentId, contentCode, if (isLike) 1 else 0, likeNum))
        }
    }

    fun attention(storeId: String, isAttention: Boolean, onSuccess: () -> Unit) {
        viewModelScope.launch(exceptionHandler) {
            // The answer itself is unused; a throw here skips onSuccess.
            if (isAttention) api.followStore(storeId).transformHttpResponse()
            else api.unfollowStore(storeId).transformHttpResponse()
            onSuccess()
        }
    }

    suspend fun getBlogVideoDetailList(contentId: String, contentCode: Int, page: Int, pageSize: Int): List<ChildData>? =
        api.getBlogVideoDetailList(contentId, contentCode, page, pageSize).transformHttpResponse()?.records

    fun getBlogImageTextDetail(contentId: String, contentCode: Int) {
        viewModelScope.launch(exceptionHandler) {
            blogImageTextDetail.value = api.getBlogImageTextDetail(contentId, contentCode).transformHttpResponseNotNull()
        }
    }

    suspend fun getLiveList(type: Int, page: Int, pageSize: Int): List<LiveInfoModel>? {
        val res = api.getAgraMELiveList(type, page, pageSize).transformHttpResponse()?.records
        val living = res?.any { it.liveStatus == 1 } == true
        // Page 1 always sets the flag, while a later page can only turn it on. Example: page 1
        // with none live gives false, page 2 with one live gives true, and page 3 with none live
        // leaves it true. Setting value directly needs the main thread.
        if (page == 1 || living) haveLiving.value = living
        return res
    }

    companion object {
        const val FEED_PAGE_SIZE = 10
    }
}
