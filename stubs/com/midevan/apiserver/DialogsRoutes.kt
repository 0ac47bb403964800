package com.midevan.apiserver

import com.google.gson.JsonObject

/** The dialogs part's endpoints: the app's latest version and its package download. */
object DialogsRoutes : PartRoutes {
    override fun register(router: Router) {
        router.get("/app/version/latest") { call ->
            val v = call.data("dialogs").getAsJsonObject("version")
            val data = JsonObject()
            listOf("runningVersion", "versionCode", "forceUpdate").forEach { data.add(it, v.get(it)) }
            data.addProperty("downloadUrl", "${call.server.url}/app/download/${v.get("apkName").asString}")
            Reply.ok(data)
        }
        router.get("/app/download/{name}") { call ->
            val v = call.data("dialogs").getAsJsonObject("version")
            if (call.pathParams["name"] != v.get("apkName").asString) return@get Reply.fail(404, "no such file", 404)
            val size = v.get("apkSize").asInt
            // The download serves filler letters a to z repeated up to apkSize bytes, not a real
            // package.
            val body = StringBuilder(size).apply { while (length < size) append(('a' + length % 26)) }
            Reply(200, body.toString(), "application/vnd.android.package-archive")
        }
    }
}
