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
    // ---- end others ----

    // ---- dialogs ----
    @retrofit2.http.Headers("gateway: app")
    @retrofit2.http.GET("/app/version/latest")
    suspend fun appUpdate(): BaseResponse<com.midevan.modcommon.entry.main.AppVersionModel>
    // ---- end dialogs ----
}
