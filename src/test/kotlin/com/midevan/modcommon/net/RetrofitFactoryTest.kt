/*
 * Sends requests through RetrofitFactory's client to local servers and inspects what arrives. The
 * gateway header picks the base URL: "common" reaches TestApiServer, and "other" reaches the URL
 * set in the system property Constants.API_SERVER_PROPERTY plus ".other". The offline tests clear
 * the shadow ConnectivityManager's active network to see which requests are answered from the
 * cache. tearDown stops the second server and clears its property so later tests route normally.
 */
package com.midevan.modcommon.net

import android.content.Context
import android.net.ConnectivityManager
import com.google.gson.JsonObject
import com.midevan.apiserver.ApiServer
import com.midevan.apiserver.TestApiServer
import com.midevan.modcommon.constants.Constants
import com.midevan.modcommon.sp.UserInfoManager
import com.midevan.modcommon.utils.ApplicationUtils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import retrofit2.http.GET
import retrofit2.http.Headers

/** Requests through the app's Retrofit reach the server the gateway header names, with the common headers, and use the offline cache. */
@RunWith(RobolectricTestRunner::class)
class RetrofitFactoryTest {

    /**
     * The three calls share one path and differ only in their headers: the gateway name and, for
     * cachedPing, a max-age directive.
     */
    interface PingApi {
        @Headers("gateway: common")
        @GET("/common/ping")
        suspend fun ping(): BaseResponse<JsonObject>

        @Headers("gateway: other")
        @GET("/common/ping")
        suspend fun pingOther(): BaseResponse<JsonObject>

        @Headers("gateway: common", "Cache-Control: max-age=60")
        @GET("/common/ping")
        suspend fun cachedPing(): BaseResponse<JsonObject>
    }

    private lateinit var server: ApiServer
    private var other: ApiServer? = null
    /**
     * Lazy, so the factory is built only after setUp has reset the server.
     */
    private val api by lazy { RetrofitFactory().create(PingApi::class.java) }

    @Before
    fun setUp() {
        server = TestApiServer.reset()
    }

    @After
    fun tearDown() {
        other?.stop()
        System.clearProperty(Constants.API_SERVER_PROPERTY + ".other")
    }

    @Test
    fun gatewayHeaderPicksServerAndCommonHeadersArrive() {
        // pointAppAtIt = false keeps this server from becoming the default route, so only the
        // property leads to it.
        other = ApiServer.start(pointAppAtIt = false)
        System.setProperty(Constants.API_SERVER_PROPERTY + ".other", other!!.url)
        // The token and user id set here must arrive as the Authorization and userId headers.
        UserInfoManager.token = "token-1"
        UserInfoManager.userId = "42"

        val resp = runBlocking { api.ping() }
        runBlocking { api.pingOther() }

        assertEquals(0, resp.code)
        assertEquals("wsnb api stand-in", resp.data!!.get("server").asString)
        // Each server gets exactly one request, so a gateway header sends a call to one target
        // only.
        assertEquals(1, server.requests.size)
        assertEquals(1, other!!.requests.size)
        val call = server.requests.single()
        // The gateway header is used for routing and is not sent on to the server.
        assertNull(call.header("gateway"))
        assertEquals("42", call.header("userId"))
        assertEquals("token-1", call.header("Authorization"))
        // These are fixed values the client adds to every request. The version header matches the
        // running app version, 4.6.7.
        assertEquals("3300", call.header("commonParam"))
        assertEquals("4.6.7", call.header("version"))
        assertEquals("Android", call.header("os"))
        assertEquals("1001", call.header("fromType"))
        assertEquals(Constants.channelType, call.header("channelType"))
    }

    @Test
    fun offlineRequestWithCacheControlIsServedFromCache() {
        // This online call stores the response in the cache for the offline call below.
        val online = runBlocking { api.cachedPing() }
        assertEquals(1, server.requests.size)

        val cm = ApplicationUtils.appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        @Suppress("DEPRECATION")
        shadowOf(cm).setActiveNetworkInfo(null)

        val offline = runBlocking { api.cachedPing() }
        assertEquals(online, offline)
        assertEquals(1, server.requests.size)

        // Without a Cache-Control directive the request still goes out.
        runBlocking { api.ping() }
        assertEquals(2, server.requests.size)
    }

    @Test
    fun offlineRequestWithNothingCachedFails() {
        val cm = ApplicationUtils.appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        @Suppress("DEPRECATION")
        shadowOf(cm).setActiveNetworkInfo(null)

        // Offline with nothing cached, the call fails with an HTTP 504 thrown as HttpException,
        // and the server receives nothing.
        val error = runCatching { runBlocking { api.cachedPing() } }.exceptionOrNull()
        assertTrue(error is HttpException && error.code() == 504)
        assertEquals(0, server.requests.size)
    }
}
