/*
 * Builds a Retrofit instance on an OkHttp client whose interceptors run in this order: serve from
 * cache when offline, redirect requests that carry a gateway header and add user and app headers,
 * then log the final request. Each invoke builds a new client and a new Retrofit, so callers
 * decide whether to reuse the result. Outside test builds, logging drops to BASIC and the system
 * proxy is bypassed.
 */
package com.midevan.modcommon.net

import com.midevan.modcommon.constants.Constants
import com.midevan.modcommon.net.convert.GsonConverterFactory
import com.midevan.modcommon.net.log.HttpLogger
import com.midevan.modcommon.sp.UserInfoManager
import com.midevan.modcommon.utils.ApplicationUtils
import com.midevan.modcommon.utils.GsonUtils
import com.midevan.modcommon.utils.StringUtils
import com.midevan.modcommon.utils.ext.isOpenNetwork
import com.midevan.modmine.BuildConfig
import java.io.File
import java.net.Proxy
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

internal object RetrofitFactory : () -> Retrofit {
    override fun invoke(): Retrofit {
        val httpLoggingInterceptor =
            HttpLoggingInterceptor(
                HttpLogger()
            )
        if (!Constants.IS_TEST) {
            httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BASIC //BODY为里面包含请求体和返回体的日志
        } else {
            httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        }
        // 日志中不输出令牌
        httpLoggingInterceptor.redactHeader("Authorization")
        val rewriteInterceptor = Interceptor { chain ->
            var request = chain.request()
            // An empty string means the request set no Cache-Control directives. Only requests
            // that did are switched to FORCE_CACHE when offline, and OkHttp answers those with 504
            // if nothing is cached.
            val cacheControl = request.cacheControl.toString()
            if (!isOpenNetwork() && cacheControl.isNotEmpty()) {
                request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build()
            }
            chain.proceed(request)
        }
        // Application interceptors run in the order they are added, so the logger, added last,
        // sees the rewritten URL and the extra headers. Responses are cached up to 10 MB under the
        // external cache dir.
        val builder: OkHttpClient.Builder = OkHttpClient.Builder()
            .cache(Cache(File(ApplicationUtils.appContext.externalCacheDir, "nb_network_cache"), 10L * 1024 * 1024))  //设置缓存  10M
            .addInterceptor(rewriteInterceptor)
            .addInterceptor(Interceptor {
                //自定义的拦截器方法
                val original = it.request()
                val builder = original.newBuilder()
                val gatewayHeader = original.header("gateway")
                val url: HttpUrl = if (!StringUtils.isEmpty(gatewayHeader)) {
                    builder.removeHeader("gateway")
                    Constants.initUrl(gatewayHeader!!).toHttpUrlOrNull()!!.let { newUrl ->
                        original.url.newBuilder().scheme(newUrl.scheme).host(newUrl.host).port(newUrl.port).build()
                    }
                } else {
                    original.url
                }
                builder.url(url)
                // A null userId is sent as an empty string.
                builder.addHeader("userId", (UserInfoManager.userId ?: "").toString()).addHeader("Authorization", UserInfoManager.token)
                        .addHeader("commonParam","3300")
                        .addHeader("version",BuildConfig.VERSION_NAME)
                        .addHeader("os","Android")
                        .addHeader("fromType", "1001")
                        .addHeader("channelType", Constants.channelType)
                // When APP_FROM is empty, no from header is sent.
                if (Constants.APP_FROM.isNotEmpty()) {
                    builder.addHeader("from", Constants.APP_FROM)
                }
                it.proceed(builder.build())
            })
            .addInterceptor(httpLoggingInterceptor)

        //禁用代理
        if (!Constants.IS_TEST) {
            builder.proxy(Proxy.NO_PROXY)
        }

        val client = builder.build()
        // The scalars converter is registered first, so String bodies pass through raw and other
        // types go to Gson.
        return Retrofit.Builder()
            .baseUrl("https://aaa")
            .client(client)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(GsonUtils.get()))
            .build()
    }
}
