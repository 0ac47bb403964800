/*
 * Keeps one shared server per test JVM and, through reset, points the app at it and clears
 * recorded requests and delays.
 */
package com.midevan.apiserver

/**
 * The API server stand-in for tests: started once per JVM and named in Constants' setting, so the
 * app's requests reach it. Call [reset] in @Before for fresh data.
 */
object TestApiServer {
    private var started: ApiServer? = null

    val server: ApiServer
        /**
         * Synchronized so that concurrent first reads start only one server.
         */
        @Synchronized get() = started ?: ApiServer.start().also { started = it }

    val url: String get() = server.url

    /** Makes sure the server runs and the app points at it, with the data files as first read. */
    fun reset(): ApiServer = server.apply {
        System.setProperty(com.midevan.modcommon.constants.Constants.API_SERVER_PROPERTY, url)
        reload()
        requests.clear()
        delays.clear()
    }
}
