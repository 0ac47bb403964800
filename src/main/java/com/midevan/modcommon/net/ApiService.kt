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
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("agrame/blog/like")
    suspend fun thumbBlog(@retrofit2.http.Field("contentId") contentId: String, @retrofit2.http.Field("contentCode") contentCode: Int, @retrofit2.http.Field("like") like: Int): BaseResponse<Int>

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
    // ---- end blog ----

    // ---- live ----
    // ---- end live ----

    // ---- others ----
    // ---- end others ----

    // ---- dialogs ----
    // ---- end dialogs ----
}
