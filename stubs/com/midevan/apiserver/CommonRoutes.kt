package com.midevan.apiserver

import com.google.gson.JsonObject

/** The common part's endpoints. */
object CommonRoutes : PartRoutes {
    override fun register(router: Router) {
        // The server's own name (from common.json) and the headers the app sent: the client's check.
        router.get("/common/ping") { call ->
            val data = JsonObject()
            data.add("server", call.data("common").get("server"))
            data.addProperty("gateway", call.header("gateway"))
            Reply.ok(data)
        }
    }
}
