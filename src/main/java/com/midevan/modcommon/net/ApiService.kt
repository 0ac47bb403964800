/*
 * Declares the app's backend calls as Retrofit suspend functions, grouped by gateway header: home,
 * goods, agrame, live, search, store, order, mine and app. Each call returns a BaseResponse whose
 * code and data the caller must check. A non-2xx HTTP status makes Retrofit throw instead of
 * returning, so callers run these calls in a coroutine that catches errors. Paged calls take a
 * page number and often a size. Several write calls return BaseResponse<Any?>, because their data
 * carries nothing the types use.
 */
package com.midevan.modcommon.net

import com.midevan.modcommon.entry.SearchCertificateTypeFilterModel
import com.midevan.modcommon.entry.agrame.AMAAttentionStore
import com.midevan.modcommon.entry.agrame.AMANoAttentionData
import com.midevan.modcommon.entry.agrame.AgraMEFeedModel
import com.midevan.modcommon.entry.agrame.AgraMEImageTextModel
import com.midevan.modcommon.entry.agrame.AgraMEPage
import com.midevan.modcommon.entry.agrame.HotWordAndHotTopic
import com.midevan.modcommon.entry.goods.GoodsCategory
import com.midevan.modcommon.entry.home.CityInfoModel
import com.midevan.modcommon.entry.home.HomeADModel
import com.midevan.modcommon.entry.home.HomeActivityBgModel
import com.midevan.modcommon.entry.home.HomeFlashSaleModel
import com.midevan.modcommon.entry.home.HomeKingKongModel
import com.midevan.modcommon.entry.home.HomeOperateBannerModel
import com.midevan.modcommon.entry.home.HomeUIConfigModel
import com.midevan.modcommon.entry.home.RecommendSearchResult
import com.midevan.modcommon.entry.live.LiveGoodsPage
import com.midevan.modcommon.entry.live.LiveInfoModel
import com.midevan.modcommon.entry.live.LiveRoomInfoBean
import com.midevan.modcommon.entry.main.AppVersionModel
import com.midevan.modcommon.entry.mine.OcrResult
import com.midevan.modcommon.entry.order.ModifyDeliveryDetail
import com.midevan.modcommon.entry.order.OrderDetailBean
import com.midevan.modcommon.entry.search.PromLabelBean
import com.midevan.modcommon.entry.search.SearchGoodsResult
import com.midevan.modcommon.entry.search.SearchResult
import com.midevan.modcommon.entry.search.SearchStoresInfo
import com.midevan.modcommon.entry.search.SecondLevelCategoryBean
import com.midevan.modcommon.entry.store.NbyxAtmosphereConfig
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The app's HTTP API. Each method carries `@Headers("gateway: <name>")`; RetrofitFactory sends it to
 * Constants.initUrl(<name>).
 */
interface ApiService {
    /**
     * Each map entry becomes one query parameter, and its value is sent in string form.
     */
    @Headers("gateway: home")
    @GET("home/kingKong")
    suspend fun getHomeKingKongData(@QueryMap map: HashMap<String, Any>): BaseResponse<List<HomeKingKongModel>>

    @Headers("gateway: home")
    @GET("home/flashSaleAd")
    suspend fun getHomeFlashSaleAD(): BaseResponse<HomeFlashSaleModel>

    @Headers("gateway: home")
    @GET("home/adData")
    suspend fun getHomeADData(): BaseResponse<HomeADModel>

    @Headers("gateway: home")
    @GET("home/ad")
    suspend fun getADBannerList(@Query("appliedPosition") appliedPosition: Int): BaseResponse<List<HomeOperateBannerModel>>

    @Headers("gateway: home")
    @GET("home/searchShuffling")
    suspend fun getHomeSearchShuffling(): BaseResponse<List<String>>

    @Headers("gateway: home")
    @GET("home/activityBg")
    suspend fun getHomeActivityBg(): BaseResponse<HomeActivityBgModel>

    @Headers("gateway: home")
    @GET("home/cityInfo")
    suspend fun getCityInfo(@Query("lat") lat: String, @Query("lng") lng: String): BaseResponse<CityInfoModel>

    /**
     * The caller builds the body, including its media type. The answer can include recommendType
     * -1 entries that hold carousel ads.
     */
    @Headers("gateway: home")
    @POST("home/goodsList")
    suspend fun getHomeGoodsList(@Body body: RequestBody): BaseResponse<List<RecommendSearchResult>>

    @Headers("gateway: home")
    @GET("home/checkNewCoupon")
    suspend fun checkNewCoupon(): BaseResponse<Boolean>

    @Headers("gateway: home")
    @GET("home/uiConfig")
    suspend fun getHomeUIConfig(): BaseResponse<List<HomeUIConfigModel>>

    @Headers("gateway: goods")
    @GET("goods/category/level")
    suspend fun getGoodsCategoryLevel(@Query("level") level: Int): BaseResponse<List<GoodsCategory>>

    @Headers("gateway: goods")
    @GET("goods/category")
    suspend fun getGoodsCategory(@Query("pid") pid: String): BaseResponse<List<GoodsCategory>>

    /**
     * Paged by pageNum alone, so the page size is left to the server.
     */
    @Headers("gateway: goods")
    @GET("goods/category/goods")
    suspend fun getCategoryGoods(@Query("categoryId") categoryId: String, @Query("pageNum") pageNum: Int): BaseResponse<MutableList<SearchStoresInfo.GoodsInfo>>

    @Headers("gateway: goods")
    @POST("goods/byCategory")
    suspend fun getGoodsByCategory(@Body body: RequestBody): BaseResponse<SearchResult>

    /**
     * Returns records and ads together; each ad's position says where it sits in the whole feed.
     */
    @Headers("gateway: agrame")
    @GET("agrame/feed/list")
    suspend fun getAgraMEFeedList(@Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): BaseResponse<AgraMEFeedModel>

    @Headers("gateway: agrame")
    @GET("agrame/feed/ads")
    suspend fun getAgraMEAdList(): BaseResponse<List<AgraMEFeedModel.ChildData>>

    @Headers("gateway: agrame")
    @GET("agrame/search")
    suspend fun searchAgraME(@Query("keyword") keyword: String, @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): BaseResponse<AgraMEFeedModel>

    @Headers("gateway: agrame")
    @GET("agrame/search/hot")
    suspend fun getAMAHotSearchWord(): BaseResponse<HotWordAndHotTopic>

    /**
     * contentId and contentCode together name the post, as they do in FarmerThumbEvent. like is
     * sent as given, and the answer's data is an Int.
     */
    @Headers("gateway: agrame")
    @POST("agrame/blog/like")
    suspend fun thumbBlog(@Query("contentId") contentId: String, @Query("contentCode") contentCode: Int, @Query("like") like: Int): BaseResponse<Int>

    @Headers("gateway: agrame")
    @GET("agrame/attention/check")
    suspend fun checkHaveAttentionStore(): BaseResponse<Boolean>

    /**
     * Each page wraps followed stores in an AgraMEPage with records and a total.
     */
    @Headers("gateway: agrame")
    @GET("agrame/attention/stores")
    suspend fun getAttentionStoreList(@Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): BaseResponse<AgraMEPage<AMAAttentionStore>>

    /**
     * Returns the often-visited and hot store lists together in one answer.
     */
    @Headers("gateway: agrame")
    @GET("agrame/attention/recommend")
    suspend fun getNoAttentionData(): BaseResponse<AMANoAttentionData>

    /**
     * Pages ChildData items for the post named by contentId and contentCode.
     */
    @Headers("gateway: agrame")
    @GET("agrame/blog/video")
    suspend fun getBlogVideoDetailList(@Query("contentId") contentId: String, @Query("contentCode") contentCode: Int, @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): BaseResponse<AgraMEPage<AgraMEFeedModel.ChildData>>

    @Headers("gateway: agrame")
    @GET("agrame/blog/detail")
    suspend fun getBlogImageTextDetail(@Query("contentId") contentId: String, @Query("contentCode") contentCode: Int): BaseResponse<AgraMEImageTextModel>

    /**
     * Goes through the agrame gateway even though the path starts with live. The pageNum argument
     * is sent as currentPage.
     */
    @Headers("gateway: agrame")
    @GET("live/list")
    suspend fun getAgraMELiveList(@Query("type") type: Int, @Query("currentPage") pageNum: Int, @Query("pageSize") pageSize: Int): BaseResponse<AgraMEPage<LiveInfoModel>>
    /**
     * followStore and attentionStore share this path but carry different gateway headers, so they
     * may reach different hosts. The same holds for the two cancel calls.
     */
    @Headers("gateway: agrame")
    @POST("store/attention")
    suspend fun followStore(@Query("storeId") storeId: String): BaseResponse<Any?>

    @Headers("gateway: agrame")
    @POST("store/attention/cancel")
    suspend fun unfollowStore(@Query("storeId") storeId: String): BaseResponse<Any?>

    /**
     * Here both keys and values are strings, and each entry becomes one query parameter.
     */
    @Headers("gateway: live")
    @GET("live/room/info")
    suspend fun getLiveRoomInfo(@QueryMap map: HashMap<String, String>): BaseResponse<LiveRoomInfoBean>

    @Headers("gateway: live")
    @POST("store/attention")
    suspend fun attentionStore(@Query("storeId") storeId: String): BaseResponse<Any>

    @Headers("gateway: live")
    @POST("store/attention/cancel")
    suspend fun cancelAttentionStore(@Query("storeId") storeId: String): BaseResponse<Any>

    @Headers("gateway: live")
    @POST("live/remind")
    suspend fun remindLive(@Query("activityId") activityId: String, @Query("flag") flag: Int): BaseResponse<Any>

    /**
     * Answers one LiveGoodsPage of CouponGoodsInfoModel rows, with a total.
     */
    @Headers("gateway: live")
    @GET("live/goods")
    suspend fun getLiveGoodsList(@QueryMap map: HashMap<String, Any>): BaseResponse<LiveGoodsPage>

    /**
     * The caller builds the body. The answer carries one page of hits and the total hit count.
     */
    @Headers("gateway: search")
    @POST("search/goods")
    suspend fun searchGoodsByKey(@Body body: RequestBody): BaseResponse<SearchGoodsResult>

    @Headers("gateway: search")
    @POST("search/store")
    suspend fun searchStoreByKey(@Body body: RequestBody): BaseResponse<List<SearchStoresInfo>>

    /**
     * Returns the given promotion's price range entries as plain strings.
     */
    @Headers("gateway: search")
    @GET("search/prom/priceRange")
    suspend fun getOnSaleGoodsPriceRange(@Query("promId") promId: String): BaseResponse<List<String>>

    @Headers("gateway: search")
    @GET("search/prom/label")
    suspend fun getPromsLabel(): BaseResponse<List<PromLabelBean.PromsLabel>>

    @Headers("gateway: search")
    @GET("search/category/second")
    suspend fun getSearchSecondLevelCategory(@Query("promSearchId") promSearchId: String): BaseResponse<MutableList<SecondLevelCategoryBean>>

    /**
     * Records a keyword; the answer's data is typed Any? and is not read.
     */
    @Headers("gateway: search")
    @POST("search/keyword/add")
    suspend fun addSearchKeyWord(@Query("keyword") keyword: String): BaseResponse<Any?>

    @Headers("gateway: search")
    @GET("search/certificate/types")
    suspend fun getSearchCertificateTypeList(): BaseResponse<MutableList<SearchCertificateTypeFilterModel>>?

    @Headers("gateway: store")
    @GET("store/nbyx/haveLive")
    suspend fun getNbyxHaveLive(): BaseResponse<Boolean>

    @Headers("gateway: store")
    @GET("store/nbyx/atmosphere")
    suspend fun getNbyxAtmosphereConfig(): BaseResponse<NbyxAtmosphereConfig>

    /**
     * The answer's goods rows feed showRefundBtn, together with its main order info and card.
     */
    @Headers("gateway: order")
    @GET("order/detail")
    suspend fun getOrderDetail(@Query("orderId") orderId: String): BaseResponse<OrderDetailBean>

    @Headers("gateway: order")
    @GET("order/delivery/modify/detail")
    suspend fun modifyDeliveryDetail(@Query("orderId") orderId: String): BaseResponse<ModifyDeliveryDetail>

    /**
     * Posts the new delivery details as a body built by the caller; modifyDeliveryDetail reads
     * back the review state.
     */
    @Headers("gateway: order")
    @POST("order/delivery/modify")
    suspend fun modifyDelivery(@Body body: RequestBody): BaseResponse<Any?>

    /**
     * The code goes out as a query parameter, not in the body.
     */
    @Headers("gateway: mine")
    @POST("mine/coupon/exchange")
    suspend fun exchangeCoupon(@Query("code") code: String): BaseResponse<Any?>

    /**
     * A multipart request whose single part carries the image. The caller sets the part's name,
     * file name and type when building it.
     */
    @Multipart
    @Headers("gateway: mine")
    @POST("mine/ocr")
    suspend fun ocrFile(@Part image: MultipartBody.Part): BaseResponse<OcrResult>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path in
     * the base URL.
     */
    @Headers("gateway: app")
    @GET("/app/version/latest")
    suspend fun appUpdate(): BaseResponse<AppVersionModel>
}
