/*
 * All answers are read from the home data: lists are filtered and paged in memory, the city lookup
 * keeps the nearest listed city only when it lies within 1 degree in both lat and lng, and the
 * new-user coupon reads as unavailable after its first check because the check clears it.
 */
package com.midevan.apiserver

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject

/** The home part's endpoints: categories and their goods, the recommend feed, ads, ui config, city lookup. */
object HomeRoutes : PartRoutes {
    private fun home(call: Call) = call.data("home")

    private fun JsonArray.filter(test: (JsonObject) -> Boolean) = JsonArray().also { out ->
        forEach { if (test(it.asJsonObject)) out.add(it) }
    }

    private fun JsonObject.str(name: String): String? = get(name)?.takeUnless { it.isJsonNull }?.asString

    /** A category's goods: its own and those of its sub-categories. */
    private fun categoryGoods(call: Call, categoryId: String?): JsonArray {
        val ids = home(call).getAsJsonArray("categories").filter { it.str("parentId") == categoryId }
            .map { it.asJsonObject.str("id") }.toSet() + categoryId
        return home(call).getAsJsonArray("goods").filter { it.str("categoryId") in ids }
    }

    override fun register(router: Router) {
        router.get("/home/kingKong") { Reply.ok(home(it).get("kingKong")) }
        router.get("/home/flashSaleAd") { Reply.ok(home(it).get("flashSale")) }
        router.get("/home/adData") { Reply.ok(home(it).get("operate")) }
        router.get("/home/searchShuffling") { Reply.ok(home(it).get("searchWords")) }
        router.get("/home/activityBg") { Reply.ok(home(it).get("activityBg")) }
        router.get("/home/uiConfig") { Reply.ok(home(it).get("uiConfig")) }
        router.get("/home/ad") { call ->
            val position = call.intParam("appliedPosition", 0)
            Reply.ok(home(call).getAsJsonArray("ads").filter { it.get("appliedPosition").asInt == position })
        }
        // The feed, page by page, items of every type (the app filters them).
        router.post("/home/goodsList") { call ->
            Reply.ok(Reply.page(home(call).getAsJsonArray("feed"), call.intParam("startPage", 1), call.intParam("pageSize", 100)))
        }
        // The nearest known city within about 1 degree, else no data.
        router.get("/home/cityInfo") { call ->
            val lat = call.param("lat")?.toDoubleOrNull()
            val lng = call.param("lng")?.toDoubleOrNull()
            if (lat == null || lng == null) return@get Reply.fail(400, "lat and lng required")
            val city = home(call).getAsJsonArray("cities").map { it.asJsonObject }.minByOrNull {
                val dLat = it.get("lat").asDouble - lat
                val dLng = it.get("lng").asDouble - lng
                dLat * dLat + dLng * dLng
            }?.takeIf { Math.abs(it.get("lat").asDouble - lat) < 1 && Math.abs(it.get("lng").asDouble - lng) < 1 }
            Reply.ok(city?.let { JsonObject().apply { add("cityCode", it.get("cityCode")); add("city", it.get("city")) } } ?: JsonNull.INSTANCE)
        }
        // The new-user coupon is offered once.
        router.get("/home/checkNewCoupon") { call ->
            val coupon = home(call).getAsJsonObject("newCoupon")
            val available = coupon.get("available").asBoolean
            coupon.addProperty("available", false)
            Reply.ok(available)
        }
        router.get("/goods/category/level") { call ->
            val level = call.intParam("level", 1)
            val categories = home(call).getAsJsonArray("categories")
            val byParent = categories.groupBy { it.asJsonObject.str("parentId") }
            var current: List<JsonElement> = byParent["0"].orEmpty()
            repeat(level - 1) { current = current.flatMap { byParent[it.asJsonObject.str("id")].orEmpty() } }
            Reply.ok(JsonArray().apply { current.forEach { add(it) } })
        }
        router.get("/goods/category") { call ->
            val pid = call.param("pid")
            Reply.ok(home(call).getAsJsonArray("categories").filter { it.str("parentId") == pid })
        }
        router.get("/goods/category/goods") { call ->
            Reply.ok(Reply.page(categoryGoods(call, call.param("categoryId")), call.intParam("pageNum", 1), PAGE_SIZE))
        }
        router.post("/goods/byCategory") { call ->
            val list = categoryGoods(call, call.param("frontCategoryId"))
            Reply.ok(JsonObject().apply {
                add("searchResult", Reply.page(list, call.intParam("startPage", 1), call.intParam("pageSize", PAGE_SIZE)))
            })
        }
    }

    private const val PAGE_SIZE = 10
}
