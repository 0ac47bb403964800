/*
 * Loads the home screen's data through `api` and `AdRepository` inside `scopeLaunch` coroutines
 * and publishes each result into a `MutableLiveData` field for the UI to observe. The goods feed
 * requests server pages of 100 items and keeps only the allowed recommend types. It regroups them
 * into display pages of 10, queued in `realHomeData`. `homeGoodsPage` counts display pages, and
 * setting it to 1 makes the next load restart the feed from the first server page. Category goods
 * keep their own next page number for each category id.
 */
package com.midevan.wsnb.modhome.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.midevan.modcommon.base.BaseViewModel
import com.midevan.modcommon.entry.goods.GoodsCategory
import com.midevan.modcommon.entry.home.HomeActivityBgModel
import com.midevan.modcommon.entry.home.HomeKingKongModel
import com.midevan.modcommon.entry.home.HomeOperateBannerModel
import com.midevan.modcommon.entry.home.HomeOperateModel
import com.midevan.modcommon.entry.home.HomeUIConfigModel
import com.midevan.modcommon.entry.home.LocationInfoModel
import com.midevan.modcommon.entry.home.RecommendSearchResult
import com.midevan.modcommon.entry.search.SearchStoresInfo
import com.midevan.modcommon.net.transformHttpResponse
import com.midevan.modcommon.net.transformHttpResponseNotNull
import com.midevan.modcommon.repository.AdRepository
import com.midevan.modcommon.utils.HttpRequestBodyBuilder
import com.midevan.modcommon.utils.amap.LocationUtil
import java.util.LinkedList
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking

class HomeViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Set to 1 when the first goods page got the carousel banner entry prepended and to 0 when it
     * did not; only first-page loads change it.
     */
    var homeBannerRecommend: Int = 0
    /**
     * Holds the latest goods load so that `startLoadGoods` can cancel it before launching another.
     */
    private var loadGoodsJob: Job? = null
    val kingKongData by lazy { MutableLiveData<List<HomeKingKongModel>>() }
    val shufflingAdDtoList by lazy { MutableLiveData<List<HomeOperateBannerModel>>() }
    val activityAdInfo by lazy { MutableLiveData<List<HomeOperateModel>>() }
    val liveAdInfo by lazy { MutableLiveData<HomeOperateModel>() }//直播
    val listAdInfo by lazy { MutableLiveData<HomeOperateModel>() } //榜单
    val freshAdInfo by lazy { MutableLiveData<HomeOperateModel>() }//新鲜
    val themeAdInfo by lazy { MutableLiveData<HomeOperateModel>() }//主题
    val popAdInfo by lazy { MutableLiveData<HomeOperateModel>() }//弹窗
    val goodsList by lazy { MutableLiveData<List<RecommendSearchResult>>() }
    val flashSaleData by lazy { MutableLiveData<HomeOperateBannerModel>() }
    val nbyxSaleData by lazy { MutableLiveData<HomeOperateBannerModel>() }
    val searchWords by lazy { MutableLiveData<List<String>>() }
    val showBottomTwoOperate = MutableLiveData<Boolean>()
    /**
     * Number of the next display page to publish; 1 makes `getHomeGoodsList` reset all feed state,
     * and each successful load increments it.
     */
    var homeGoodsPage = 1
    var scrollStatusUp = MutableLiveData<Boolean>()

    var recommendRefresh = MutableLiveData<Boolean>()

    /**
     * Next server page to request from the recommend feed.
     */
    private var realHomePage = 1
    /**
     * Ready display pages of exactly 10 items, popped from the front.
     */
    private val realHomeData = LinkedList<List<RecommendSearchResult>>()
    /**
     * Becomes false once the server returns an empty page, which stops further fetches until a
     * page-1 reset.
     */
    private var haveNextPage: Boolean = true
    /**
     * Tail of fewer than 10 items kept back and prepended to the next fetch.
     */
    private var left: List<RecommendSearchResult> = listOf()
    private val enableRecommendType = listOf(1, 2, 3, 4, 5, 6, 9)


    /**
     * Calls `error` and loads nothing when no address code is stored. Otherwise it launches the
     * three header requests without awaiting them and resets paging. It then calls `success`
     * before any request is known to finish, and starts loading the goods feed.
     */
    fun loadHomeAddressData(success: () -> Unit, error: () -> Unit) {
        if (LocationUtil.locationInfoModel.addressCode.isEmpty()) {
            error()
            return
        }
        runBlocking {
            scopeLaunch { getHomeKingKongData() }
            scopeLaunch { getFlashSaleData() }
            scopeLaunch { getHomeOperateData() }
            homeGoodsPage = 1
            coroutineScope {
                success()
                startLoadGoods { error() }
            }
        }
    }





    fun refreshOperate() {
        scopeLaunch {
            getHomeOperateData()
        }
    }

    internal suspend fun getHomeKingKongData() {
        val map = hashMapOf<String, Any>()
        val data = api.getHomeKingKongData(map).transformHttpResponseNotNull()
        kingKongData.value = data
    }

    internal suspend fun getFlashSaleData() {
        val flashSaleData = api.getHomeFlashSaleAD().transformHttpResponseNotNull()
        this.flashSaleData.value = flashSaleData.killAd
        this.nbyxSaleData.value = flashSaleData.preferAd
    }

    internal suspend fun getHomeOperateData() {
        val data = api.getHomeADData().transformHttpResponseNotNull()
        shufflingAdDtoList.value = data.shufflingAdDtoList
        activityAdInfo.value = data.activityAdDtoList

        val map = HashMap<String, Any>()
        map["appliedPosition"] = 1
        map["contentPageNum"] = 1
        map["contentPageSize"] = 50

        // Only the first pop-up ad is published, and only after a one-second delay.
        data.popAdDtoList?.firstOrNull()?.let {
            delay(1000)
            popAdInfo.value = it
        }

    }

    fun getSearchWords() {
        scopeLaunch {
            searchWords.value = api.getHomeSearchShuffling().transformHttpResponseNotNull()
        }
    }

    val activityBgList by lazy { MutableLiveData<List<HomeActivityBgModel.HomeActivityBgInfo>>() }

    fun getAtmosphere() {
        scopeLaunch {
            val data = api.getHomeActivityBg().transformHttpResponseNotNull<HomeActivityBgModel>()
            val imagesData = data.imagesData
            // Observers get an empty list instead of a stale value when the flag is off or there
            // are no images.
            if(data.flag && !imagesData.isNullOrEmpty()){
                activityBgList.value = data.imagesData
            }else{
                activityBgList.value = listOf()
            }
        }
    }

    /**
     * `result` is invoked on every path: when the response data is null, after a normal finish and
     * from the second block handed to `scopeLaunch`.
     */
    fun getCityInfo(lat: String, lng: String, result: () -> Unit) {
        scopeLaunch({
            val data = api.getCityInfo(lat, lng).transformHttpResponse()
            val divide = data ?: run {
                result.invoke()
                return@scopeLaunch
            }
            var saveCode: String? = null
            // Normalises the city code to six digits ending in "00". For example, "3301" becomes
            // "330100", "330106" becomes "330100" and "330100" is kept. Any other length leaves
            // `saveCode` null, so the stored location is not changed.
            when (divide.cityCode.length) {
                4 -> {
                    saveCode = "${divide.cityCode}00"
                }

                6 -> {
                    saveCode = if (divide.cityCode.endsWith("00")) {
                        divide.cityCode
                    } else {
                        "${divide.cityCode.substring(0, 4)}00"
                    }

                }
            }

            if (!saveCode.isNullOrEmpty()) {
                LocationUtil.locationInfoModel = LocationInfoModel(saveCode, divide.city)
            }
            result.invoke()
        }, {
            result.invoke()
        })
    }

    /**
     * A refresh resets the page to 1, so the feed is rebuilt from the first server page.
     */
    fun loadGoodsList(refresh: Boolean = false, error: () -> Unit) {

        if (refresh) {
            homeGoodsPage = 1
        }
        startLoadGoods { error() }
    }


    /**
     * Cancels any running goods load first, so only the newest load publishes. The page number is
     * incremented only after a list has been published. When a load ends in the error block, the
     * same page is requested again next time.
     */
    internal fun startLoadGoods(error: () -> Unit): Job {
        stopLoadGoods()
        val newJob = scopeLaunch({
            val list = getHomeGoodsList()
            if (homeGoodsPage == 1) {
                if(!shufflingAdDtoList.value.isNullOrEmpty()){
                    // the first page starts with a banner entry built from the carousel ads
                    list.add(0, RecommendSearchResult("-1", "", -1, mutableListOf(), null, null, null, null, null, null, shufflingAdDtoList.value))
                    // Records that the published first page is one entry longer than the feed page
                    // because of the banner.
                    homeBannerRecommend = 1
                }else{
                    homeBannerRecommend = 0
                }
            }
            goodsList.value = list
            homeGoodsPage++
        }, {
            error()
        })
        loadGoodsJob = newJob
        return newJob
    }

    private fun stopLoadGoods() {
        if (loadGoodsJob?.isActive == true) {
            loadGoodsJob?.cancel()
        }
    }

    /**
     * Returns the next queued display page and fetches more only when the queue is empty and the
     * feed is not exhausted. Once both are empty it returns an empty list.
     */
    private suspend fun getHomeGoodsList(): MutableList<RecommendSearchResult> {
        if (homeGoodsPage == 1) {
            realHomePage = 1
            haveNextPage = true
            realHomeData.clear()
            left = listOf()
        }
        if (haveNextPage && realHomeData.isEmpty()) {
            loadRealData()
        }

        return if (realHomeData.isNotEmpty()) {
            realHomeData.pop() as MutableList<RecommendSearchResult>
        } else {
            mutableListOf<RecommendSearchResult>()
        }
    }

    // Fetches feed pages and splits them into pages of 10; a short remainder is kept in `left`
    private suspend fun loadRealData() {
        // A fetch whose items are all filtered out still counts as non-empty, so the recursion
        // below moves on to the next server page.
        val list = getHomeRecommendFeed(realHomePage)
        val inList = list.filter {
            enableRecommendType.contains(it.recommendType)
        } as MutableList<RecommendSearchResult>
        // The page counter advances even on an empty fetch. Only a page-1 reset starts it over.
        realHomePage++
        if (list.isEmpty()) {
            // On an empty fetch, the held-back tail is queued as the final short page.
            if (left.isNotEmpty()) {
                realHomeData.add(left)
                left = listOf()
            }
            haveNextPage = false
        } else {
            if (left.isNotEmpty()) {
                inList.addAll(0, left)
                left = listOf()
            }
            // Worked example: 3 items are left over and the fetch keeps 95 after filtering. The
            // combined 98 items make 9 queued pages of 10, and the last 8 items become the new
            // `left`.
            inList.chunked(10).forEach { chunk ->
                if (chunk.size == 10) {
                    realHomeData.add(chunk)
                } else {
                    left = chunk
                }
            }

            // Recurses while nothing is queued, so a caller gets a page whenever more data remains.
            // It stops on a queued page or on an empty fetch.
            if (realHomeData.isEmpty())
                loadRealData()

        }

    }

    /**
     * Asks for 100 default products per server page. A null response becomes an empty list, which
     * `loadRealData` treats as the end of the feed.
     */
    private suspend fun getHomeRecommendFeed(page: Int): List<RecommendSearchResult> {
        val jsonBody = HttpRequestBodyBuilder()
            .params("startPage", page)
            .params("pageSize", 100)
            .params("isDefaultProduct", true)
            .build()
        return api.getHomeGoodsList(jsonBody).transformHttpResponse() ?: mutableListOf()
    }

    /**
     * `showCoupon` receives false when the check fails, so the caller always gets an answer.
     */
    fun checkNewCoupon(showCoupon: (Boolean) -> Unit) {
        scopeLaunch({
            val showResult = api.checkNewCoupon().transformHttpResponseNotNull<Boolean>()
            showCoupon(showResult)
        }, {
            showCoupon(false)
        })
    }

    val uiConfig by lazy { MutableLiveData<List<HomeUIConfigModel>>() }
    val slopAdData by lazy { MutableLiveData<HomeOperateBannerModel>() }
    val topAdData by lazy { MutableLiveData<List<HomeOperateBannerModel>>() }
    val noticeAdData by lazy { MutableLiveData<List<HomeOperateBannerModel>>() }

    /**
     * Starts four independent requests that can finish in any order. Each ad field gets null or an
     * empty list when the repository returns nothing, which clears the previous value.
     */
    fun loadHomeBaseData() {
        scopeLaunch {
            val data = api.getHomeUIConfig().transformHttpResponseNotNull<List<HomeUIConfigModel>>()
            uiConfig.value = data
        }

        scopeLaunch {
            val data =
                AdRepository.getADBannerList(AdRepository.ADConfig.HOME_FLOAT)
            if (data.isNotEmpty()) {
                slopAdData.value = data[0]
            } else {
                slopAdData.value = null
            }
        }

        scopeLaunch {
            val data =
                AdRepository.getADBannerList(AdRepository.ADConfig.HOME_NOTICE)
            if (data.isNotEmpty()) {
                noticeAdData.value = data
            } else {
                noticeAdData.value = listOf()
            }
        }

        scopeLaunch {
            val data =
                AdRepository.getADBannerList(AdRepository.ADConfig.HOME_TOP_BANNER)
            if (data.isNotEmpty()) {
                topAdData.value = data
            } else
                topAdData.value = listOf()

        }
    }

    /**
     * Only categories with `isShow` equal to 1 reach `action`.
     */
    fun getGoodsCategoryLevelFirst(level: Int = 1, action: (MutableList<GoodsCategory>) -> Unit) {
        scopeLaunch {
            val data = api.getGoodsCategoryLevel(level).transformHttpResponseNotNull<List<GoodsCategory>>()
            val categoryList = data.filter {
                it.isShow == 1
            }.toMutableList()
            action(categoryList)
        }

    }

    fun getGoodsCategory(pid: String = "1", action: (List<GoodsCategory>) -> Unit) {
        scopeLaunch {
            val data = api.getGoodsCategory(pid).transformHttpResponseNotNull<List<GoodsCategory>>()
            val categoryList = data.filter {
                it.isShow == 1
            }.toMutableList()

            action(categoryList)
        }

    }

    /**
     * Page number of the most recent successful category load, shared across all categories.
     */
    var categoryGoodsPageNum: Int = 1
    /**
     * Next page to request for each category id. A category with no entry starts at 1.
     */
    private val categoryPages = HashMap<String, Int>()

    /**
     * The page is read before launching. It advances only after `success` has run, so a failed
     * load requests the same page again on the next call.
     */
    fun loadCategoryGoods(
        isRefresh: Boolean = true,
        categoryId: String,
        success: (MutableList<SearchStoresInfo.GoodsInfo>) -> Unit,
        failed: () -> Unit
    ): Job {

        if (isRefresh)
            categoryPages[categoryId] = 1
        val page = categoryPages[categoryId] ?: 1
        return scopeLaunch({
            val data = api.getCategoryGoods(categoryId, page)
                .transformHttpResponseNotNull<MutableList<SearchStoresInfo.GoodsInfo>>()
            categoryGoodsPageNum = page
            success(data)
            categoryPages[categoryId] = page + 1
        }, {
            failed()
        })
    }


}
