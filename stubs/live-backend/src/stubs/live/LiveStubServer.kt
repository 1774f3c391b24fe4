// Stand-in for the live module's backend (the tmg API), which can't be had: a small HTTP server on
// this machine with in-memory state, serving only the endpoints the module's repositories call and
// computing each answer from that state. Started by tests and the start launcher; the module reaches
// it through LiveBackendConfig.
package stubs.live

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder

class LiveStubServer(private val signedInUser: String = "meetme:user:1") {

    /** Linked providers (instagram, tiktok ...) per live user id. */
    private val connections = mutableMapOf<String, LinkedHashSet<String>>()
    private val gson = Gson()
    private var server: HttpServer? = null

    val baseUrl: String
        get() = "http://127.0.0.1:${server!!.address.port}"

    fun start(port: Int = 0): LiveStubServer {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
            createContext("/") { exchange ->
                try {
                    answer(exchange)
                } finally {
                    exchange.close()
                }
            }
            start()
        }
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trimEnd('/').split('/').drop(1)
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        when {
            // GET connects the provider (after its OAuth step gave a code), DELETE unlinks it
            path.size == 3 && path[0] == "connect" && path[1] == "oauth" -> synchronized(connections) {
                val linked = connections.getOrPut(signedInUser) { LinkedHashSet() }
                when (exchange.requestMethod) {
                    "GET" -> if (query["code"].isNullOrEmpty()) reply(exchange, 400, mapOf("error" to "missing code"))
                    else reply(exchange, if (linked.add(path[2])) 201 else 200, null)
                    "DELETE" -> reply(exchange, if (linked.remove(path[2])) 204 else 404, null)
                    else -> reply(exchange, 405, null)
                }
            }
            path.size == 3 && path[0] == "connect" && path[1] == "user" && exchange.requestMethod == "GET" -> {
                val linked = synchronized(connections) { connections[path[2]].orEmpty().toList() }
                reply(exchange, 200, mapOf("connections" to linked.map { mapOf("type" to it) }))
            }
            else -> reply(exchange, 404, mapOf("error" to "no such endpoint"))
        }
    }

    private fun reply(exchange: HttpExchange, code: Int, body: Any?) {
        val bytes = body?.let { gson.toJson(it).toByteArray() }
        if (bytes != null) exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, bytes?.size?.toLong() ?: -1)
        bytes?.let { exchange.responseBody.write(it) }
    }
}
