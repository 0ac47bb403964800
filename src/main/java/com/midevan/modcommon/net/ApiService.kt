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
    // ---- end dialogs ----
}
