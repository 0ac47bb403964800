/*
 * Stand-in for the app's HTTP back end: a JDK HttpServer on 127.0.0.1 (free port) that answers the
 * API from the JSON data files in stubs/apiserver-data/ and the request. Each part registers its
 * endpoints in its <Part>Routes object, listed in RouteParts.kt.
 */
package com.midevan.apiserver

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.midevan.modcommon.constants.Constants
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import kotlin.concurrent.thread

class ApiServer private constructor(private val dataDir: File) {

    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val router = Router()

    /** The data files, by name without ".json"; handlers may change them (likes, follows...). */
    @Volatile
    var data: Map<String, JsonObject> = emptyMap()
        private set

    /** Every request received, oldest first. */
    val requests: MutableList<Call> = CopyOnWriteArrayList()

    /** Paths whose answers go out this many ms late, other requests being answered meanwhile (tests order answers so). */
    val delays: MutableMap<String, Long> = ConcurrentHashMap()

    val url: String get() = "http://127.0.0.1:${server.address.port}"

    init {
        routeParts.forEach { it.register(router) }
        reload()
        server.executor = Executors.newSingleThreadExecutor { r -> Thread(r, "api-server").apply { isDaemon = true } }
        server.createContext("/") { exchange ->
            val call = Call(exchange, this)
            requests += call
            val reply = try {
                router.dispatch(call) ?: Reply.fail(404, "no route ${call.method} ${call.path}", 404)
            } catch (e: Exception) {
                Reply.fail(500, e.toString(), 500)
            }
            val delay = delays[call.path]
            if (delay == null) reply.send(exchange) else thread { Thread.sleep(delay); reply.send(exchange) }
        }
    }

    /** Reads the data files again, dropping every change made since. */
    fun reload() {
        data = (dataDir.listFiles { f -> f.name.endsWith(".json") } ?: emptyArray()).associate {
            it.name.removeSuffix(".json") to JsonParser.parseString(it.readText()).asJsonObject
        }
    }

    /** The data file [name] (e.g. "common", "home"). */
    fun data(name: String): JsonObject = data[name] ?: error("no data file $name.json in $dataDir")

    fun stop() = server.stop(0)

    companion object {
        const val DATA_DIR_PROPERTY = "apiserver.data"

        /** Starts a server and points the app's gateways at it (Constants.initUrl). */
        @JvmStatic
        @JvmOverloads
        fun start(dataDir: File = File(System.getProperty(DATA_DIR_PROPERTY) ?: "stubs/apiserver-data"), pointAppAtIt: Boolean = true): ApiServer {
            val s = ApiServer(dataDir)
            s.server.start()
            if (pointAppAtIt) System.setProperty(Constants.API_SERVER_PROPERTY, s.url)
            return s
        }

        @JvmStatic
        fun main(args: Array<String>) {
            val s = start()
            println("API server at ${s.url}")
            Thread.currentThread().join()
        }
    }
}
