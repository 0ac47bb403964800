package com.midevan.apiserver

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange

/** An answer: by default the app's wrapper `{"code":..,"msg":..,"data":..}` as JSON. */
class Reply(val status: Int, val body: String, val contentType: String = "application/json; charset=utf-8") {

    val headers = LinkedHashMap<String, String>()

    fun header(name: String, value: String) = apply { headers[name] = value }

    fun send(exchange: HttpExchange) {
        val bytes = body.toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", contentType)
        headers.forEach { (k, v) -> exchange.responseHeaders.add(k, v) }
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    companion object {
        val gson: Gson = GsonBuilder().serializeNulls().create()

        private fun wrap(code: Int, msg: String?, data: Any?): String {
            val o = JsonObject()
            o.addProperty("code", code)
            o.addProperty("msg", msg)
            o.add("data", if (data is JsonElement) data else gson.toJsonTree(data))
            return gson.toJson(o)
        }

        /** Success (code 0) carrying [data]: a JsonElement or any object Gson can write. */
        fun ok(data: Any?) = Reply(200, wrap(0, "success", data))

        /** A failed answer with the app's [code] and [msg]. */
        fun fail(code: Int, msg: String, status: Int = 200) = Reply(status, wrap(code, msg, null))

        /** Page [pageNum] (from 1) of [pageSize] items of [list]. */
        fun page(list: JsonArray, pageNum: Int, pageSize: Int): JsonArray {
            val out = JsonArray()
            val from = ((pageNum - 1).coerceAtLeast(0)) * pageSize
            for (i in from until minOf(from + pageSize, list.size())) out.add(list[i])
            return out
        }
    }
}
