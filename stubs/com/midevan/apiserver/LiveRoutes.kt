/*
 * Rooms, reminders and follows come from the live data and change only in memory; each room's
 * start time is now plus startOffsetMinutes, so it moves with every request, and its stream and
 * playback urls are built on this server's own url.
 */
package com.midevan.apiserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

/** The live part's endpoints: live rooms (status, start time, goods), reminders and store follows kept as state in live.json. */
object LiveRoutes : PartRoutes {
    override fun register(router: Router) {
        router.get("/live/list") { call ->
            val rooms = JsonArray().apply { rooms(call).forEach { add(room(call, it)) } }
            val page = call.intParam("currentPage", 1)
            val size = call.intParam("pageSize", 10)
            Reply.ok(JsonObject().apply {
                add("records", Reply.page(rooms, page, size))
                addProperty("total", rooms.size())
            })
        }
        router.get("/live/room/info") { call ->
            val id = call.param("activityId")
            val r = rooms(call).firstOrNull { it.str("id") == id && it.str("roomId") == call.param("roomId") }
                ?: return@get Reply.fail(404, "直播间不存在")
            Reply.ok(room(call, r))
        }
        router.post("/live/remind") { call ->
            val id = call.param("activityId") ?: return@post Reply.fail(400, "activityId required")
            val r = rooms(call).firstOrNull { it.str("id") == id } ?: return@post Reply.fail(404, "直播不存在")
            if (r.get("liveStatus").asInt != 0) return@post Reply.fail(400, "直播已开始")
            val flag = call.intParam("flag", -1)
            if (flag != 0 && flag != 1) return@post Reply.fail(400, "flag must be 0 or 1")
            toggle(call.data("live").getAsJsonArray("reminders"), id, flag == 1)
            Reply.ok(null)
        }
        router.post("/store/attention") { call -> follow(call, true) }
        router.post("/store/attention/cancel") { call -> follow(call, false) }
        router.get("/live/goods") { call ->
            val id = call.param("liveActivityId") ?: return@get Reply.fail(400, "liveActivityId required")
            val goods = JsonArray()
            call.data("live").getAsJsonObject("goods").getAsJsonArray(id)?.let { goods.addAll(it) }
            Reply.ok(JsonObject().apply {
                add("records", Reply.page(goods, call.intParam("currentPage", 1), call.intParam("pageSize", 50)))
                addProperty("total", goods.size())
            })
        }
    }

    private fun rooms(call: Call) = call.data("live").getAsJsonArray("rooms").map { it.asJsonObject }

    /** A room as the app reads it: start time from now, stream or playback url, the reminder state. */
    private fun room(call: Call, r: JsonObject) = r.deepCopy().apply {
        val id = r.str("id")
        addProperty("liveStartTime", System.currentTimeMillis() + r.get("startOffsetMinutes").asLong * 60_000)
        remove("startOffsetMinutes")
        when (r.get("liveStatus").asInt) {
            1 -> addProperty("wxPullUrl", "${call.server.url}/live/stream/${r.str("roomId")}.flv")
            2 -> addProperty("playbackUrl", "${call.server.url}/live/playback/$id.mp4")
        }
        addProperty("tempLiveUserStatus", if (call.data("live").getAsJsonArray("reminders").contains(JsonPrimitive(id))) 1 else 0)
    }

    private fun follow(call: Call, on: Boolean): Reply {
        val storeId = call.param("storeId")
        if (storeId.isNullOrEmpty()) return Reply.fail(400, "storeId required")
        toggle(call.data("live").getAsJsonArray("follows"), storeId, on)
        return Reply.ok(null)
    }

    private fun toggle(set: JsonArray, value: String, on: Boolean) = synchronized(set) {
        val v = JsonPrimitive(value)
        if (on) { if (!set.contains(v)) set.add(v) } else set.remove(v)
    }

    private fun JsonObject.str(name: String): String? = get(name)?.takeUnless { it.isJsonNull }?.asString
}
