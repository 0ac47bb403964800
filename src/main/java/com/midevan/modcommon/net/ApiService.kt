package com.midevan.modcommon.net

/**
 * The app's HTTP API. Each method carries `@Headers("gateway: <name>")`; RetrofitFactory sends it to
 * Constants.initUrl(<name>).
 */
interface ApiService {
    @retrofit2.http.Headers("gateway: home")
    @retrofit2.http.GET("home/kingKong")
    suspend fun getHomeKingKongData(@retrofit2.http.QueryMap map: HashMap<String, Any>): BaseResponse<List<com.midevan.modcommon.entry.home.HomeKingKongModel>>

    @retrofit2.http.Headers("gateway: home")
    @retrofit2.http.GET("home/flashSaleAd")
    suspend fun getHomeFlashSaleAD(): BaseResponse<com.midevan.modcommon.entry.home.HomeFlashSaleModel>

    @retrofit2.http.Headers("gateway: home")
    @retrofit2.http.GET("home/adData")
    suspend fun getHomeADData(): BaseResponse<com.midevan.modcommon.entry.home.HomeADModel>

    @retrofit2.http.Headers("gateway: home")
    @retrofit2.http.GET("home/ad")
    suspend fun getADBannerList(@retrofit2.http.Query("appliedPosition") appliedPosition: Int): BaseResponse<List<com.midevan.modcommon.entry.home.HomeOperateBannerModel>>

    @retrofit2.http.Headers("gateway: home")
    @retrofit2.http.GET("home/searchShuffling")
    suspend fun getHomeSearchShuffling(): BaseResponse<List<String>>

    @retrofit2.http.Headers("gateway: home")
    @retrofit2.http.GET("home/activityBg")
    suspend fun getHomeActivityBg(): BaseResponse<com.midevan.modcommon.entry.home.HomeActivityBgModel>

    @retrofit2.http.Headers("gateway: home")
    @retrofit2.http.GET("home/cityInfo")
    suspend fun getCityInfo(@retrofit2.http.Query("lat") lat: String, @retrofit2.http.Query("lng") lng: String): BaseResponse<com.midevan.modcommon.entry.home.CityInfoModel>

    @retrofit2.http.Headers("gateway: home")
    @retrofit2.http.POST("home/goodsList")
    suspend fun getHomeGoodsList(@retrofit2.http.Body body: okhttp3.RequestBody): BaseResponse<List<com.midevan.modcommon.entry.home.RecommendSearchResult>>

    @retrofit2.http.Headers("gateway: home")
    @retrofit2.http.GET("home/checkNewCoupon")
    suspend fun checkNewCoupon(): BaseResponse<Boolean>

    @retrofit2.http.Headers("gateway: home")
    @retrofit2.http.GET("home/uiConfig")
    suspend fun getHomeUIConfig(): BaseResponse<List<com.midevan.modcommon.entry.home.HomeUIConfigModel>>

    @retrofit2.http.Headers("gateway: goods")
    @retrofit2.http.GET("goods/category/level")
    suspend fun getGoodsCategoryLevel(@retrofit2.http.Query("level") level: Int): BaseResponse<List<com.midevan.modcommon.entry.goods.GoodsCategory>>

    @retrofit2.http.Headers("gateway: goods")
    @retrofit2.http.GET("goods/category")
    suspend fun getGoodsCategory(@retrofit2.http.Query("pid") pid: String): BaseResponse<List<com.midevan.modcommon.entry.goods.GoodsCategory>>

    @retrofit2.http.Headers("gateway: goods")
    @retrofit2.http.GET("goods/category/goods")
    suspend fun getCategoryGoods(@retrofit2.http.Query("categoryId") categoryId: String, @retrofit2.http.Query("pageNum") pageNum: Int): BaseResponse<MutableList<com.midevan.modcommon.entry.search.SearchStoresInfo.GoodsInfo>>

    @retrofit2.http.Headers("gateway: goods")
    @retrofit2.http.POST("goods/byCategory")
    suspend fun getGoodsByCategory(@retrofit2.http.Body body: okhttp3.RequestBody): BaseResponse<com.midevan.modcommon.entry.search.SearchResult>

    @retrofit2.http.Headers("gateway: agrame")
    @retrofit2.http.GET("agrame/feed/list")
    suspend fun getAgraMEFeedList(@retrofit2.http.Query("pageNum") pageNum: Int, @retrofit2.http.Query("pageSize") pageSize: Int): BaseResponse<com.midevan.modcommon.entry.agrame.AgraMEFeedModel>

    @retrofit2.http.Headers("gateway: agrame")
    @retrofit2.http.GET("agrame/feed/ads")
    suspend fun getAgraMEAdList(): BaseResponse<List<com.midevan.modcommon.entry.agrame.AgraMEFeedModel.ChildData>>

    @retrofit2.http.Headers("gateway: agrame")
    @retrofit2.http.GET("agrame/search")
    suspend fun searchAgraME(@retrofit2.http.Query("keyword") keyword: String, @retrofit2.http.Query("pageNum") pageNum: Int, @retrofit2.http.Query("pageSize") pageSize: Int): BaseResponse<com.midevan.modcommon.entry.agrame.AgraMEFeedModel>

    @retrofit2.http.Headers("gateway: agrame")
    @retrofit2.http.GET("agrame/search/hot")
    suspend fun getAMAHotSearchWorld(): BaseResponse<com.midevan.modcommon.entry.agrame.HotWordAndHotTopic>

    @retrofit2.http.Headers("gateway: agrame")
    @retrofit2.http.POST("agrame/blog/like")
    suspend fun thumbBlog(@retrofit2.http.Query("contentId") contentId: String, @retrofit2.http.Query("contentCode") contentCode: Int, @retrofit2.http.Query("like") like: Int): BaseResponse<Int>

    @retrofit2.http.Headers("gateway: agrame")
    @retrofit2.http.GET("agrame/attention/check")
    suspend fun checkHaveAttentionStore(): BaseResponse<Boolean>

    @retrofit2.http.Headers("gateway: agrame")
    @retrofit2.http.GET("agrame/attention/stores")
    suspend fun getAttentionStoreList(@retrofit2.http.Query("pageNum") pageNum: Int, @retrofit2.http.Query("pageSize") pageSize: Int): BaseResponse<com.midevan.modcommon.entry.agrame.AgraMEPage<com.midevan.modcommon.entry.agrame.AMAAttentionStore>>

    @retrofit2.http.Headers("gateway: agrame")
    @retrofit2.http.GET("agrame/attention/recommend")
    suspend fun getNoAttentionData(): BaseResponse<com.midevan.modcommon.entry.agrame.AMANoAttentionData>

    @retrofit2.http.Headers("gateway: agrame")
    @retrofit2.http.GET("agrame/blog/video")
    suspend fun getBlogVideoDetailList(@retrofit2.http.Query("contentId") contentId: String, @retrofit2.http.Query("contentCode") contentCode: Int, @retrofit2.http.Query("pageNum") pageNum: Int, @retrofit2.http.Query("pageSize") pageSize: Int): BaseResponse<com.midevan.modcommon.entry.agrame.AgraMEPage<com.midevan.modcommon.entry.agrame.AgraMEFeedModel.ChildData>>

    @retrofit2.http.Headers("gateway: agrame")
    @retrofit2.http.GET("agrame/blog/detail")
    suspend fun getBlogImageTextDetail(@retrofit2.http.Query("contentId") contentId: String, @retrofit2.http.Query("contentCode") contentCode: Int): BaseResponse<com.midevan.modcommon.entry.agrame.AgraMEImageTextModel>

    @retrofit2.http.Headers("gateway: agrame")
    @retrofit2.http.GET("live/list")
    suspend fun getAgraMELiveList(@retrofit2.http.Query("type") type: Int, @retrofit2.http.Query("currentPage") pageNum: Int, @retrofit2.http.Query("pageSize") pageSize: Int): BaseResponse<com.midevan.modcommon.entry.agrame.AgraMEPage<com.midevan.modcommon.entry.live.LiveInfoModel>>
    @retrofit2.http.Headers("gateway: agrame")
    @retrofit2.http.POST("store/attention")
    suspend fun followStore(@retrofit2.http.Query("storeId") storeId: String): BaseResponse<Any?>

    @retrofit2.http.Headers("gateway: agrame")
    @retrofit2.http.POST("store/attention/cancel")
    suspend fun unfollowStore(@retrofit2.http.Query("storeId") storeId: String): BaseResponse<Any?>

    @retrofit2.http.Headers("gateway: live")
    @retrofit2.http.GET("live/room/info")
    suspend fun getLiveRoomInfo(@retrofit2.http.QueryMap map: HashMap<String, String>): BaseResponse<com.midevan.modcommon.entry.live.LiveRoomInfoBean>

    @retrofit2.http.Headers("gateway: live")
    @retrofit2.http.POST("store/attention")
    suspend fun attentionStore(@retrofit2.http.Query("storeId") storeId: String): BaseResponse<Any>

    @retrofit2.http.Headers("gateway: live")
    @retrofit2.http.POST("store/attention/cancel")
    suspend fun cancelAttentionStore(@retrofit2.http.Query("storeId") storeId: String): BaseResponse<Any>

    @retrofit2.http.Headers("gateway: live")
    @retrofit2.http.POST("live/remind")
    suspend fun remindLive(@retrofit2.http.Query("activityId") activityId: String, @retrofit2.http.Query("flag") flag: Int): BaseResponse<Any>

    @retrofit2.http.Headers("gateway: live")
    @retrofit2.http.GET("live/goods")
    suspend fun getLiveGoodsList(@retrofit2.http.QueryMap map: HashMap<String, Any>): BaseResponse<com.midevan.modcommon.entry.live.LiveGoodsPage>

    @retrofit2.http.Headers("gateway: search")
    @retrofit2.http.POST("search/goods")
    suspend fun searchGoodsByKey(@retrofit2.http.Body body: okhttp3.RequestBody): BaseResponse<com.midevan.modcommon.entry.search.SearchGoodsResult>

    @retrofit2.http.Headers("gateway: search")
    @retrofit2.http.POST("search/store")
    suspend fun searchStoreByKey(@retrofit2.http.Body body: okhttp3.RequestBody): BaseResponse<List<com.midevan.modcommon.entry.search.SearchStoresInfo>>

    @retrofit2.http.Headers("gateway: search")
    @retrofit2.http.GET("search/prom/priceRange")
    suspend fun getOnSaleGoodsPriceRange(@retrofit2.http.Query("promId") promId: String): BaseResponse<List<String>>

    @retrofit2.http.Headers("gateway: search")
    @retrofit2.http.GET("search/prom/label")
    suspend fun getPromsLabel(): BaseResponse<List<com.midevan.modcommon.entry.search.PromLabelBean.PromsLabel>>

    @retrofit2.http.Headers("gateway: search")
    @retrofit2.http.GET("search/category/second")
    suspend fun getSearchSecondLevelCategory(@retrofit2.http.Query("promSearchId") promSearchId: String): BaseResponse<MutableList<com.midevan.modcommon.entry.search.SecondLevelCategoryBean>>

    @retrofit2.http.Headers("gateway: search")
    @retrofit2.http.POST("search/keyword/add")
    suspend fun addSearchKeyWord(@retrofit2.http.Query("keyword") keyword: String): BaseResponse<Any?>

    @retrofit2.http.Headers("gateway: search")
    @retrofit2.http.GET("search/certificate/types")
    suspend fun getSearchCertificateTypeList(): BaseResponse<MutableList<com.midevan.modcommon.entry.SearchCertificateTypeFilterModel>>?

    @retrofit2.http.Headers("gateway: store")
    @retrofit2.http.GET("store/nbyx/haveLive")
    suspend fun getNbyxHaveLive(): BaseResponse<Boolean>

    @retrofit2.http.Headers("gateway: store")
    @retrofit2.http.GET("store/nbyx/atmosphere")
    suspend fun getNbyxAtmosphereConfig(): BaseResponse<com.midevan.modcommon.entry.store.NbyxAtmosphereConfig>

    @retrofit2.http.Headers("gateway: order")
    @retrofit2.http.GET("order/detail")
    suspend fun getOrderDetail(@retrofit2.http.Query("orderId") orderId: String): BaseResponse<com.midevan.modcommon.entry.order.OrderDetailBean>

    @retrofit2.http.Headers("gateway: order")
    @retrofit2.http.GET("order/delivery/modify/detail")
    suspend fun modifyDeliveryDetail(@retrofit2.http.Query("orderId") orderId: String): BaseResponse<com.midevan.modcommon.entry.order.ModifyDeliveryDetail>

    @retrofit2.http.Headers("gateway: order")
    @retrofit2.http.POST("order/delivery/modify")
    suspend fun modifyDelivery(@retrofit2.http.Body body: okhttp3.RequestBody): BaseResponse<Any?>

    @retrofit2.http.Headers("gateway: mine")
    @retrofit2.http.POST("mine/coupon/exchange")
    suspend fun exchangeCoupon(@retrofit2.http.Query("code") code: String): BaseResponse<Any?>

    @retrofit2.http.Multipart
    @retrofit2.http.Headers("gateway: mine")
    @retrofit2.http.POST("mine/ocr")
    suspend fun ocrFile(@retrofit2.http.Part image: okhttp3.MultipartBody.Part): BaseResponse<com.midevan.modcommon.entry.mine.OcrResult>

    @retrofit2.http.Headers("gateway: app")
    @retrofit2.http.GET("/app/version/latest")
    suspend fun appUpdate(): BaseResponse<com.midevan.modcommon.entry.main.AppVersionModel>
}
