package com.midevan.modcommon.net

/**
 * The app's HTTP API. Each method carries `@Headers("gateway: <name>")`; RetrofitFactory sends it to
 * Constants.initUrl(<name>). One section per part.
 */
interface ApiService {
    // ---- common ----
    // ---- end common ----

    // ---- home ----
    // ---- end home ----

    // ---- blog ----
    // ---- end blog ----

    // ---- live ----
    // ---- end live ----

    // ---- others ----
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
    // ---- end others ----

    // ---- dialogs ----
    @retrofit2.http.Headers("gateway: app")
    @retrofit2.http.GET("/app/version/latest")
    suspend fun appUpdate(): BaseResponse<com.midevan.modcommon.entry.main.AppVersionModel>
    // ---- end dialogs ----
}
