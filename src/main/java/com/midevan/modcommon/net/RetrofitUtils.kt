/*
 * Holds one ApiService, created by RetrofitFactory the first time serviceApi is read.
 */
package com.midevan.modcommon.net

object RetrofitUtils {
    val serviceApi: ApiService by lazy { RetrofitFactory().create(ApiService::class.java) }
}
