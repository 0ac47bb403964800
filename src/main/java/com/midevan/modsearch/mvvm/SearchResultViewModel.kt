/*
 * Drives a search screen: it builds request bodies for goods and store searches, sends them
 * through the inherited api inside scopeLaunch or httpRequest, and posts the results into LiveData
 * fields that observers read. Paging state is shared. searchGoodsOrStore and searchGoodsOnSale
 * both reset searchPageNum to 1 on refresh, send it as startPage and increment it after each
 * successful page, so a next-page call should follow the completion of the previous one. The page
 * number and its emptiness go to checkPageStatus, and failures go to postPageError. Other calls
 * load prom price ranges, prom labels, second-level categories and certificate filters, and search
 * returns a page directly instead of posting it.
 */
package com.midevan.modsearch.mvvm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.midevan.modcommon.base.BaseCommonDataViewModel
import com.midevan.modcommon.entry.SearchCertificateTypeFilterModel
import com.midevan.modcommon.entry.home.GoodsInfoModel
import com.midevan.modcommon.entry.search.PromLabelBean
import com.midevan.modcommon.entry.search.SearchStoresInfo
import com.midevan.modcommon.entry.search.SecondLevelCategoryBean
import com.midevan.modcommon.entry.search.SecondLevelCategoryBean.ChildrenFrontCategory
import com.midevan.modcommon.net.exceptionHandler
import com.midevan.modcommon.net.transformHttpResponseNotNull
import com.midevan.modcommon.utils.ALog
import com.midevan.modcommon.utils.HttpRequestBodyBuilder
import com.midevan.modcommon.utils.LoginHelper
import com.midevan.modcommon.utils.ToastUtils
import kotlinx.coroutines.launch

class SearchResultViewModel (application: Application) : BaseCommonDataViewModel(application) {
    /**
     * 搜索列表信息
     */
    val goodsList: MutableLiveData<List<GoodsInfoModel>> by lazy { MutableLiveData<List<GoodsInfoModel>>() }
    //搜索店铺
    val storeList: MutableLiveData<List<SearchStoresInfo>> by lazy {
        MutableLiveData<List<SearchStoresInfo>>()
    }
    //当前页
    var searchPageNum: Int = 1 // 页码从1开始计算
    /**
     * The localCity parameter is sent only when this holds exactly six characters, and then only
     * its first four: for example "330106" sends "3301".
     */
    private val adCode: String? = null // 城市adcode

    //上一次搜索内容
    private var lastSearchKey = ""
    /**
     * Picks which request and which LiveData searchGoodsOrStore uses.
     */
    enum class SearchType{//搜索类型
        GOODS,
        STORE
    }
    //1.根据名称搜索商品和店铺
    fun searchGoodsOrStore(refresh: Boolean, searchKey: String="", searchType: Int = 0, sellIsDesc: Boolean = false, priceIsDesc: Boolean = false, ancestryCategoryId: String ?= null, siteId: String ?= null, promId: String?=null,frontendCategorys: MutableList<String>?=null,storeIds: MutableList<String>?=null,certificateIds:  MutableList<Int>?=null) {
        // Starting a fresh search goes back to page 1. Otherwise the page left by the last success
        // is requested.
        if (refresh) searchPageNum = 1
        lastSearchKey = searchKey
        //searchType=3表示查询店铺
        val resultType = if (searchType == 3) SearchType.STORE else SearchType.GOODS
        scopeLaunch( call =  {
            when (resultType) {
                SearchType.GOODS -> {//商品
                    // 设置请求参数
                    val builder: HttpRequestBodyBuilder = HttpRequestBodyBuilder()
                        .params("pageSize", 10)
                        .params("startPage",searchPageNum)
                        .params("searchKey",searchKey)
                        .params("promIds",mutableListOf(promId))

                    // 设置城市编码，取前四位
                    val adCode =adCode
                    if (!adCode.isNullOrEmpty() && adCode.length == 6) {
                        builder.params("localCity", adCode.substring(0, 4))
                    }
                    // 设置排序类型
                    when {
                        // Only searchType 1 or 2 adds a sortType. Any other value leaves the
                        // server's default order.
                        searchType == 1 -> {
                            // sellIsDesc = true sends soldDESC, false sends soldASC; priceIsDesc
                            // works the same way for price.
                            builder.params("sortType", if (!sellIsDesc) "soldASC" else "soldDESC")//销量以降序形式返回
                        }
                        searchType == 2 -> {
                            builder.params("sortType", if (!priceIsDesc) "priceASC" else "priceDESC")//价格以降序形式返回
                        }
                    }
                    // 设置集团分类
                    if (ancestryCategoryId != null) {
                        builder.params("ancesCategory", ancestryCategoryId)
                    }

                    // 设置城市站点编码
                    if (siteId != null) {
                        builder.params("sellerCity", siteId)
                    }

                    // An empty storeIds list is still sent, while certificateIds below is skipped
                    // when null or empty.
                    if (storeIds != null) {
                          builder.params("storeIdList", storeIds)
                    }
                    if (!certificateIds.isNullOrEmpty()) {
                        builder.params("certificateIds", certificateIds)
                    }

                    var searchResult =
                        transformHttpResponseNotNull(api.searchGoodsByKey(builder.build()))
                            .searchResult
                    goodsList.value = searchResult//向观察者发出数据

                    // The page that was just loaded is reported before the increment, so the next
                    // non-refresh call asks for the following page. An empty result marks the list
                    // as exhausted.
                    checkPageStatus(searchPageNum, searchResult.isEmpty())
                    searchPageNum++
                }
                // The store search ignores the sort, category, site, store and certificate
                // arguments and always sends the fixed province value "3300".
                SearchType.STORE -> {//店铺
                  var  searchResult = transformHttpResponseNotNull(
                        api.searchStoreByKey(
                            HttpRequestBodyBuilder()
                                .params("pageSize", 10)
                                .params("startPage", searchPageNum)
                                .apply {
                                    // searchKey is a non-null String, so it is always sent, even
                                    // when empty.
                                    searchKey.let { params("searchKey", it) }
                                    "3300".let { params("province", it) }
                                    val adCode =adCode
                                    if (!adCode.isNullOrEmpty() && adCode.length == 6) {
                                        this.params("localCity", adCode.substring(0, 4))
                                    }
                                }.build()
                        )
                    )
                        // Uses the same paging bookkeeping as the goods branch, sharing
                        // searchPageNum.
                        storeList.value = searchResult
                        checkPageStatus(searchPageNum, searchResult.isEmpty())
                        searchPageNum++
                }
            } // end when
        } ,error = {
            postPageError()
        })
    }

    /**
     * 获取prom活动商品的价格区间，或者某件商品的
     * @param promId String
     */
    fun getPromGoodsPriceRange(promId: String) {
        // Only a successful response reaches successBlock. On failure promPriceRange keeps its
        // previous value.
        httpRequest(data = { api.getOnSaleGoodsPriceRange(promId) }, successBlock = {
            promPriceRange.value = it
        })
    }
    /**
     * 6.搜索prom活动中的商品   or  上架的商品
     */
    fun searchGoodsOnSale(refresh: Boolean, searchKey: String = "", sortType: String?=null,ancestryCategoryId:String?=null,promId:String?=null,backendCategorys:MutableList<String>?=null,priceRange:String?=null) {
        // Shares searchPageNum with searchGoodsOrStore, so switching between the two without
        // refresh continues the other's page count.
        if (refresh) searchPageNum = 1
        lastSearchKey = searchKey
        /**
         *  categoryID 为-1的不添加到categoryList 中
         *  frontCat不为空且size>1 取最后一个
         */
         val frontCat = backendCategorys?.filter {
            it != "-1"
        }?.let {
            if (it.size >= 2) it.subList(it.size - 1,it.size) else it
        }

        scopeLaunch(call = {

            val builder =HttpRequestBodyBuilder()
                .params("pageSize", 10)
                .params("startPage",searchPageNum)
                .params("searchKey",searchKey)
                .params("sortType",sortType)
                .params("backendCategorys",frontCat)
                .params("promIds",mutableListOf(promId))
            // 设置集团分类
            if (ancestryCategoryId != null) {
                builder.params("ancesCategory", ancestryCategoryId)
            }

            // 设置价格区间，提交格式 xx-xx 元
            if (!priceRange.isNullOrEmpty()){

                // For example, "100-200元" loses the suffix to give "100-200", then splits into
                // start "100" and end "200". The value must contain a "-", otherwise split has one
                // element and split[1] throws.
                val split = priceRange.removeSuffix("元").split("-")
                builder.params("priceRangeStart", split[0])
                builder.params("priceRangeEnd", split[1])
            }

           var searchResult =
                transformHttpResponseNotNull(api.searchGoodsByKey(builder.build()))
                    .searchResult

            goodsList.value = searchResult//向观察者发出数据

            checkPageStatus(searchPageNum, searchResult.isEmpty())
            searchPageNum++
        }
        ,error = { postPageError() })
    }

    /**
     * 获取prom标签列表
     */
    fun getPromLabel() {
        httpRequest(data = { api.getPromsLabel() }, successBlock = {
            promLabelList.value = it
        })
    }
    /**
     * Lazy delegates are created at construction, so declaring these after the methods that assign
     * them has no effect on order.
     */
    val promPriceRange : MutableLiveData<List<String>> by lazy { MutableLiveData<List<String>>() }
    val promLabelList : MutableLiveData<List<PromLabelBean.PromsLabel>> by lazy { MutableLiveData<List<PromLabelBean.PromsLabel>>() }

    /**
     * 获取对应区域，对应活动的二级分类
     */
    fun getSecondLevelCategory(promSearchId:String) {
        // The result replaces the whole category list. Failures leave the old value in place.
        httpRequest(data = { api.getSearchSecondLevelCategory(promSearchId) }, successBlock = {
            secondLevelCategory.value = it
        })
    }
    val secondLevelCategory :MutableLiveData<MutableList<SecondLevelCategoryBean>> by lazy { MutableLiveData<MutableList<SecondLevelCategoryBean>>() }/**
     * 添加搜索关键字
     */
    fun addSearchKeyWord(keyword: String){
        // Empty keywords are not recorded. No error block is given, so a failed call posts nothing
        // to observers.
        if (keyword.length>0){
            scopeLaunch(
            call =  {
                api.addSearchKeyWord(keyword)
            }
        )}

    }

    /**
     * 列表搜索, 协程, 返回指定页的商品
     */
    suspend fun search(
        pageNum: Int, pageSize: Int, searchKey: String?, searchType: Int,
        sellerCity: String?, category: Int, latitude: Double, longitude: Double
    ): List<GoodsInfoModel> {
        // The caller supplies the page number, so this neither reads nor advances searchPageNum
        // and posts nothing to LiveData. Its exceptions reach the caller.
        val httpRequestBodyBuilder: HttpRequestBodyBuilder = HttpRequestBodyBuilder()
            .params("pageSize", pageSize)
            .params("startPage", pageNum)
            .params("searchKey", searchKey)
            .params("sellerCity", sellerCity)
            .params("province","3300")
            .params("ancesCategory", category)
        // A location of exactly (0.0, 0.0) means no location, and neither coordinate is sent. If
        // either is non-zero, both are sent.
        if (longitude != 0.0 || latitude != 0.0) {
            httpRequestBodyBuilder.params("longitude", longitude).params("latitude", latitude)
        }
        when {
            // This mapping differs from searchGoodsOrStore: here 1 is sales descending, 2 is
            // distance ascending and 3 is price ascending. Any other value sends no sortType.
            searchType == 1 -> {
                httpRequestBodyBuilder.params("sortType", "soldDESC")
            }
            searchType == 2 -> {
                httpRequestBodyBuilder.params("sortType", "distinctAsc")
            }
            searchType == 3 -> {
                httpRequestBodyBuilder.params("sortType", "priceASC")
            }
        }
        return transformHttpResponseNotNull(api.searchGoodsByKey(httpRequestBodyBuilder.build()))
            .searchResult
    }
    /**
     * 获取筛选列表中，证书的筛选分类
     *
     */
    fun getSearchFilter(action:(MutableList<ChildrenFrontCategory>)->Unit) {
        // runCatching wraps only the api call, so its exceptions go to onFailure. An exception
        // thrown inside action or the mapping is not caught by runCatching and goes to
        // exceptionHandler instead.
        viewModelScope.launch (exceptionHandler ){  //切换到主线程执行
            runCatching {
                api.getSearchCertificateTypeList()
            }.onSuccess {
                if (it != null) {
                    // A non-zero code shows the server message but does not stop the mapping.
                    // Codes 403 and 703 also trigger the login check, with an empty callback.
                    if (it.code != 0) {
                        ToastUtils.showShort(it.msg)
                    }
                    if (it.code == 403 || it.code == 703) {
                        LoginHelper.checkLogin(false) {

                        }
                    }
                    // Null data becomes an empty list. Each certificate is mapped to a
                    // ChildrenFrontCategory holding its id as a string, its desc and the fixed
                    // values "1" and 0.
                    val certList = it.data ?: mutableListOf()
                    val childCert:MutableList<ChildrenFrontCategory> = mutableListOf()
                    certList.forEach {cert->
                        childCert.add(ChildrenFrontCategory(cert.certificateId.toString(),cert.desc,"1",0))
                    }
                    action(childCert)
                } else {
                    // A null response only shows a toast, and action is not invoked in that case.
                    ToastUtils.showShort("数据解析异常")
                }
            }.onFailure {
                // certList is empty here, so action always receives an empty list on failure. The
                // caller still gets a callback to update its filter UI.
                var certList = mutableListOf<SearchCertificateTypeFilterModel>()
                var childCert:MutableList<ChildrenFrontCategory> = mutableListOf()
                certList.forEach {cert->
                    childCert.add(ChildrenFrontCategory(cert.certificateId.toString(),cert.desc,"1",0))
                }
                action(childCert)
                ALog.d("viewModelScope.launch:error  $it")
            }
        }
    }

}
