package com.midevan.apiserver

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import java.net.URLDecoder

/** One request: method, path, query, headers and body (JSON, form or multipart). */
class Call(exchange: HttpExchange, val server: ApiServer) {
    val method: String = exchange.requestMethod
    val path: String = exchange.requestURI.rawPath
    val headers: Map<String, String> = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.joinToString(",") }
    val query: Map<String, String> = parseForm(exchange.requestURI.rawQuery)
    val body: ByteArray = exchange.requestBody.readBytes()
    var pathParams: Map<String, String> = emptyMap()
        internal set

    val contentType: String get() = header("content-type") ?: ""

    fun header(name: String): String? = headers[name.lowercase()]

    val bodyText: String get() = String(body, Charsets.UTF_8)

    /** The JSON body (JsonNull when empty). */
    val json: JsonElement by lazy { if (body.isEmpty()) JsonNull.INSTANCE else JsonParser.parseString(bodyText) }

    /** A url-encoded form body. */
    val form: Map<String, String> by lazy { parseForm(bodyText) }

    /** A multipart/form-data body, by part name. */
    val multipart: Map<String, Multipart.Part> by lazy { Multipart.parse(contentType, body) }

    /** A parameter from the path, query, JSON body or form, in that order. */
    fun param(name: String): String? =
        pathParams[name] ?: query[name] ?: (json as? JsonObject)?.get(name)?.takeUnless { it.isJsonNull }
            ?.let { if (it.isJsonPrimitive) it.asString else it.toString() }
            ?: if (contentType.startsWith("application/x-www-form-urlencoded")) form[name] else null

    fun intParam(name: String, default: Int): Int = param(name)?.toDoubleOrNull()?.toInt() ?: default

    /** The data file [name]. */
    fun data(name: String): JsonObject = server.data(name)

    companion object {
        fun parseForm(s: String?): Map<String, String> =
            if (s.isNullOrEmpty()) emptyMap() else s.split('&').filter { it.isNotEmpty() }.associate {
                val i = it.indexOf('=')
                val k = if (i < 0) it else it.substring(0, i)
                val v = if (i < 0) "" else it.substring(i + 1)
                URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
            }
    }
}
