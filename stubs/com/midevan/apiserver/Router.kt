/*
 * Routes are tried in the order they were added and the first match wins; a path with a different
 * segment count never matches.
 */
package com.midevan.apiserver

/** A part's endpoints. */
interface PartRoutes {
    fun register(router: Router)
}

/** Maps method and path to handlers; a path segment `{name}` matches any value (Call.pathParams). */
class Router {
    private class Route(val method: String, val segments: List<String>, val handler: (Call) -> Reply)

    private val routes = mutableListOf<Route>()

    fun get(path: String, handler: (Call) -> Reply) = add("GET", path, handler)

    fun post(path: String, handler: (Call) -> Reply) = add("POST", path, handler)

    /** Any method. */
    fun any(path: String, handler: (Call) -> Reply) = add("*", path, handler)

    private fun add(method: String, path: String, handler: (Call) -> Reply) {
        routes += Route(method, split(path), handler)
    }

    private fun split(path: String) = path.trim('/').split('/')

    fun dispatch(call: Call): Reply? {
        val parts = split(call.path)
        for (r in routes) {
            if (r.method != "*" && r.method != call.method) continue
            if (r.segments.size != parts.size) continue
            val params = HashMap<String, String>()
            val match = r.segments.indices.all { i ->
                val s = r.segments[i]
                if (s.startsWith("{") && s.endsWith("}")) {
                    params[s.substring(1, s.length - 1)] = parts[i]; true
                } else s == parts[i]
            }
            if (match) {
                call.pathParams = params
                return r.handler(call)
            }
        }
        return null
    }
}
