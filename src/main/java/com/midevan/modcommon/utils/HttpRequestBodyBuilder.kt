/*
 * Collects parameters in insertion order, then serializes the map with the shared Gson into a
 * UTF-8 JSON body.
 */
package com.midevan.modcommon.utils

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/** Builds a JSON object request body from key/value pairs. */
class HttpRequestBodyBuilder {
    private val params = LinkedHashMap<String, Any?>()

    fun params(key: String, value: Any?): HttpRequestBodyBuilder {
        // A repeated key overwrites its value but keeps the key's first position.
        params[key] = value
        return this
    }

    fun build(): RequestBody = GsonUtils.get().toJson(params).toRequestBody("application/json; charset=UTF-8".toMediaType())
}
