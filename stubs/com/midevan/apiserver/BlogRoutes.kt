package com.midevan.apiserver

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

/** The blog part's endpoints: the AgraME feed and ads, likes (kept in the data), followed stores, search, details. */
object BlogRoutes : PartRoutes {
    private fun Call.blog() = data("blog")
    private fun Call.feed() = blog().getAsJsonArray("feed").map { it.asJsonObject }
    /** Store follows are kept by the live part (live.json), so both pages agree. */
    private fun Call.follows() = data("live").getAsJsonArray("follows")
    private fun Call.isFollowed(storeId: String?) = follows().any { it.asString == storeId }

    /** A feed item as this user sees it (follow state). */
    private fun Call.view(item: JsonObject) = item.deepCopy().apply {
        addProperty("hasFocus", if (isFollowed(item.get("storeId")?.asString)) 1 else 0)
    }

    private fun Call.pageOf(list: List<JsonElement>): JsonObject {
        val all = JsonArray().apply { list.forEach { add(it) } }
        return JsonObject().apply {
            add("records", Reply.page(all, intParam("pageNum", 1), intParam("pageSize", 10)))
            addProperty("total", all.size())
        }
    }

    private fun JsonObject.str(name: String) = get(name)?.takeUnless { it.isJsonNull }?.asString ?: ""

    override fun register(router: Router) {
        router.get("/agrame/feed/list") { call -> Reply.ok(call.pageOf(call.feed().map { call.view(it) })) }
        router.get("/agrame/feed/ads") { call -> Reply.ok(call.blog().getAsJsonArray("ads")) }
        router.get("/agrame/search") { call ->
            val word = call.param("keyword").orEmpty().trim()
            if (word.isEmpty()) return@get Reply.fail(1, "请输入搜索内容")
            val hits = call.feed().filter { listOf("title", "content", "storeName").any { k -> it.str(k).contains(word) } }
            Reply.ok(call.pageOf(hits.map { call.view(it) }))
        }
        router.get("/agrame/search/hot") { call ->
            Reply.ok(JsonObject().apply {
                add("searchKeywordVOS", call.blog().get("hotWords"))
                add("hotTopicVOS", call.blog().get("hotTopics"))
            })
        }
        router.post("/agrame/blog/like") { call ->
            val item = call.feed().firstOrNull { it.str("contentId") == call.param("contentId") }
                ?: return@post Reply.fail(1, "内容不存在")
            val like = call.intParam("like", 1) == 1
            val liked = item.get("hasLike")?.asInt == 1
            if (like != liked) {
                item.addProperty("hasLike", if (like) 1 else 0)
                item.addProperty("likeNum", (item.get("likeNum")?.asInt ?: 0) + if (like) 1 else -1)
            }
            Reply.ok(item.get("likeNum").asInt)
        }
        router.get("/agrame/attention/check") { call -> Reply.ok(call.follows().size() > 0) }
        router.get("/agrame/attention/stores") { call ->
            val stores = call.blog().getAsJsonArray("stores").map { it.asJsonObject }.filter { call.isFollowed(it.str("storeId")) }
            Reply.ok(call.pageOf(stores.map { s ->
                JsonObject().apply {
                    listOf("storeId", "storeName", "headPic").forEach { add(it, s.get(it)) }
                    add("goodsList", s.get("goods"))
                }
            }))
        }
        router.get("/agrame/attention/recommend") { call ->
            val stores = call.blog().getAsJsonArray("stores").map { s ->
                s.asJsonObject.deepCopy().apply { addProperty("attente", if (call.isFollowed(str("storeId"))) 1 else 0) }
            }
            Reply.ok(JsonObject().apply {
                add("oftenVisitStores", JsonArray().apply { stores.sortedByDescending { it.str("pv").toInt() }.take(3).forEach { add(it) } })
                add("hotStores", JsonArray().apply { stores.sortedByDescending { it.get("storeLikeCount").asInt }.forEach { add(it) } })
            })
        }
        router.get("/agrame/blog/video") { call ->
            val videos = call.feed().filter { it.get("contentCode").asInt in listOf(2, 3, 16) }
            val start = videos.indexOfFirst { it.str("contentId") == call.param("contentId") }
            if (start < 0) return@get Reply.fail(1, "内容不存在")
            Reply.ok(call.pageOf((videos.drop(start) + videos.take(start)).map { call.view(it) }))
        }
        router.get("/agrame/blog/detail") { call ->
            val item = call.feed().firstOrNull { it.str("contentId") == call.param("contentId") }
                ?: return@get Reply.fail(1, "内容不存在")
            Reply.ok(JsonObject().apply {
                add("publisherImage", item.get("headUrl"))
                add("publisherName", item.get("storeName"))
                add("publisherStoreId", item.get("storeId"))
                addProperty("attentionStoreStatus", if (call.isFollowed(item.str("storeId"))) 1 else 0)
                addProperty("userType", 1)
                listOf("location", "imageUrls", "title", "content", "createTime", "likeNum", "hasLike").forEach { add(it, item.get(it)) }
                addProperty("pvNum", item.str("pv").toIntOrNull() ?: 0)
                add("topicList", JsonArray().apply {
                    item.getAsJsonArray("topics")?.forEach { t ->
                        add(JsonObject().apply { add("topicId", t.asJsonObject.get("id")); add("topicName", t.asJsonObject.get("name")) })
                    }
                })
                add("goodsList", JsonArray().apply {
                    item.getAsJsonArray("goodsList")?.forEach { g ->
                        val o = g.asJsonObject
                        add(JsonObject().apply {
                            add("id", o.get("goodsId")); add("name", o.get("name"))
                            add("coverImgUrl", o.get("imageMainUrl")); add("price", o.get("price"))
                        })
                    }
                })
            })
        }
    }
}
