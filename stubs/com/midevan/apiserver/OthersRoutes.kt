/*
 * Goods, stores, promotions, orders and coupons are read from the others data, and the keyword
 * list, delivery-address changes and coupon use are changed there in memory; a delivery change
 * stays at review status 0, since no route here moves it on. OCR runs the tesseract program at
 * /usr/bin/tesseract on a temporary file, so it needs that program installed, and it waits up to
 * 60 seconds for the program to exit after reading its output.
 */
package com.midevan.apiserver

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The others part's endpoints: goods and store search, promotion price ranges and labels, second-level
 * categories, search keywords, certificate types, the NBYX store config, order detail, delivery-address
 * change review, coupon codes and OCR (tesseract).
 */
object OthersRoutes : PartRoutes {
    private fun others(call: Call) = call.data("others")

    private fun JsonObject.str(name: String): String? = get(name)?.takeUnless { it.isJsonNull }?.asString

    private fun JsonElement?.strings(): List<String> =
        (this as? JsonArray)?.mapNotNull { e -> e.takeUnless { it.isJsonNull }?.asString } ?: emptyList()

    private fun JsonArray.objects() = map { it.asJsonObject }

    private fun array(items: List<JsonElement>) = JsonArray().also { a -> items.forEach { a.add(it) } }

    private fun okMsg(msg: String) = Reply(200, Reply.gson.toJson(JsonObject().apply {
        addProperty("code", 0); addProperty("msg", msg); add("data", null)
    }))

    /** Goods matching the search body: key, promotion, category, city, stores, certificates, price range. */
    private fun searchGoods(call: Call): List<JsonObject> {
        val body = call.json as? JsonObject ?: JsonObject()
        val key = body.str("searchKey").orEmpty()
        val promIds = body.get("promIds").strings()
        val stores = body.get("storeIdList")?.takeIf { it.isJsonArray }?.strings()
        val certs = body.get("certificateIds").strings().map { it.toDouble().toInt() }
        val backend = body.get("backendCategorys").strings()
        val start = body.str("priceRangeStart")?.toDoubleOrNull()
        val end = body.str("priceRangeEnd")?.toDoubleOrNull()
        val anc = body.str("ancesCategory")
        val city = body.str("sellerCity")
        val goods = others(call).getAsJsonArray("goods").objects().filter { g ->
            val price = g.str("price")!!.toDouble()
            g.str("name")!!.contains(key) &&
                (promIds.isEmpty() || g.get("promIds").strings().any { it in promIds }) &&
                (stores.isNullOrEmpty() || g.str("storeId") in stores) &&
                (certs.isEmpty() || g.get("certificateIds").strings().any { it.toInt() in certs }) &&
                (backend.isEmpty() || g.str("backendCategory") in backend) &&
                (anc == null || g.str("ancesCategory") == anc) &&
                (city == null || g.str("sellerCity") == city) &&
                (start == null || price >= start) && (end == null || price <= end)
        }
        return when (body.str("sortType")) {
            "soldASC" -> goods.sortedBy { it.get("soldNum").asInt }
            "soldDESC" -> goods.sortedByDescending { it.get("soldNum").asInt }
            "priceASC" -> goods.sortedBy { it.str("price")!!.toDouble() }
            "priceDESC" -> goods.sortedByDescending { it.str("price")!!.toDouble() }
            else -> goods
        }
    }

    private fun page(call: Call, items: List<JsonElement>): JsonArray =
        Reply.page(array(items), call.intParam("startPage", 1), call.intParam("pageSize", 10))

    /** Reads the text in [image] with tesseract, one item per non-blank line. */
    private fun ocr(image: ByteArray): List<String> {
        val file = File.createTempFile("ocr", ".img")
        try {
            file.writeBytes(image)
            val process = ProcessBuilder("/usr/bin/tesseract", file.path, "stdout").redirectErrorStream(false).start()
            val text = process.inputStream.bufferedReader().readText()
            process.waitFor(60, TimeUnit.SECONDS)
            return text.lines().map { it.trim() }.filter { it.isNotEmpty() }
        } finally {
            file.delete()
        }
    }

    override fun register(router: Router) {
        router.post("/search/goods") { call ->
            val found = searchGoods(call)
            Reply.ok(JsonObject().apply {
                add("searchResult", page(call, found))
                addProperty("total", found.size)
            })
        }
        // Stores whose name or goods match the key, with their goods count.
        router.post("/search/store") { call ->
            val key = call.param("searchKey").orEmpty()
            val goods = others(call).getAsJsonArray("goods").objects()
            val stores = others(call).getAsJsonArray("stores").objects().mapNotNull { s ->
                val own = goods.filter { it.str("storeId") == s.str("storeId") }
                if (!s.str("storeName")!!.contains(key) && own.none { it.str("name")!!.contains(key) }) null
                else s.deepCopy().apply { addProperty("goodsCount", own.size) }
            }
            Reply.ok(page(call, stores))
        }
        router.get("/search/prom/priceRange") { call ->
            val prom = others(call).getAsJsonArray("proms").objects().firstOrNull { it.str("promId") == call.param("promId") }
                ?: return@get Reply.fail(1, "活动不存在")
            Reply.ok(prom.get("priceRanges"))
        }
        router.get("/search/prom/label") { call ->
            Reply.ok(array(others(call).getAsJsonArray("proms").objects().map { p ->
                JsonObject().apply { add("promId", p.get("promId")); add("labelName", p.get("labelName")) }
            }))
        }
        router.get("/search/category/second") { call ->
            Reply.ok(others(call).getAsJsonObject("secondLevelCategories").get(call.param("promSearchId")) ?: JsonArray())
        }
        router.post("/search/keyword/add") { call ->
            val keyword = call.param("keyword") ?: return@post Reply.fail(400, "keyword required")
            val keywords = others(call).getAsJsonArray("keywords")
            keywords.remove(com.google.gson.JsonPrimitive(keyword))
            keywords.add(keyword)
            Reply.ok(null)
        }
        router.get("/search/certificate/types") { call -> Reply.ok(others(call).get("certificateTypes")) }

        router.get("/store/nbyx/haveLive") { call -> Reply.ok(others(call).getAsJsonObject("nbyx").get("haveLive")) }
        router.get("/store/nbyx/atmosphere") { call -> Reply.ok(others(call).getAsJsonObject("nbyx").get("atmosphere")) }

        router.get("/order/detail") { call ->
            val order = others(call).getAsJsonObject("orders").get(call.param("orderId")) ?: return@get Reply.fail(1, "订单不存在")
            Reply.ok(order)
        }
        router.get("/order/delivery/modify/detail") { call ->
            val orderId = call.param("orderId")
            val modify = others(call).getAsJsonObject("deliveryModify").getAsJsonObject(orderId)
                ?: return@get Reply.fail(1, "没有修改记录")
            val status = modify.get("reviewStatus").asInt
            Reply.ok(modify.deepCopy().apply {
                addProperty("modifyStatus", when (status) { 1 -> "修改成功"; 2 -> "修改失败"; else -> "审核中" })
            })
        }
        // Keeps the new receiver of the order for review; the order's current receiver is the old one.
        router.post("/order/delivery/modify") { call ->
            val body = call.json as? JsonObject ?: return@post Reply.fail(400, "body required")
            val orderId = body.str("orderId")
            val order = others(call).getAsJsonObject("orders").getAsJsonObject(orderId) ?: return@post Reply.fail(1, "订单不存在")
            val newInfo = body.deepCopy().apply { remove("orderId") }
            others(call).getAsJsonObject("deliveryModify").add(orderId, JsonObject().apply {
                addProperty("reviewStatus", 0)
                add("refuseReason", null)
                add("oldReceiveInfo", order.get("receiveInfo"))
                add("newReceiveInfo", newInfo)
                addProperty("createTime", System.currentTimeMillis())
            })
            okMsg("已提交审核")
        }

        // A code is good once: it must be in the data and not yet used.
        router.post("/mine/coupon/exchange") { call ->
            val code = call.param("code").orEmpty()
            val coupon = others(call).getAsJsonArray("coupons").objects().firstOrNull { it.str("code") == code }
                ?: return@post Reply.fail(1, "兑换码无效")
            if (coupon.get("used").asBoolean) return@post Reply.fail(2, "兑换码已使用")
            coupon.addProperty("used", true)
            okMsg("兑换成功，获得${coupon.str("name")}")
        }
        router.post("/mine/ocr") { call ->
            val image = call.multipart["image"] ?: return@post Reply.fail(400, "image required")
            Reply.ok(JsonObject().apply {
                add("items", array(ocr(image.bytes).map { JsonObject().apply { addProperty("text", it) } }))
            })
        }
    }
}
