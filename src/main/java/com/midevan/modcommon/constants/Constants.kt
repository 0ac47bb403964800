package com.midevan.modcommon.constants

import com.midevan.modmine.BuildConfig

object Constants {

    val IS_TEST: Boolean = BuildConfig.DEBUG

    const val APP_TYPE: String = BuildConfig.APP_TYPE

    const val channelType: String = "official"

    const val APP_FROM: String = ""

    /** The system property naming the API server's base URL; `<property>.<gateway>` overrides it for one gateway. */
    const val API_SERVER_PROPERTY = "apiserver.url"

    /** The base URL (scheme, host, port) of the server that answers [gateway]. */
    fun initUrl(gateway: String): String =
        System.getProperty("$API_SERVER_PROPERTY.$gateway")
            ?: System.getProperty(API_SERVER_PROPERTY)
            ?: error("No API server set: start one and set -D$API_SERVER_PROPERTY")

    object AppType {
        const val WSNB = "wsnb"
        const val CFNB = "cfnb"
        const val YMZX = "ymzx"
        const val ZLTY = "zlty"
    }
}
