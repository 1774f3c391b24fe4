// Part of the stand-in for the live module's backend (see LiveStubServer): the realtime socket the module's
// TmgRealtimeApi opens on TmgApiConfig.webSocketUrl (LiveBackendConfig: <the API>/realtime, which the API's port
// redirects to this socket's own port).
// It answers each connection with {"result":"established"}, takes {"method":"subscribe"|"unsubscribe","args":
// {"channel":topic}}, acknowledges a subscription with {"topic":topic}, and sends the server's messages on a topic
// as {"topic":topic,"message":{...}} to the connections subscribed to it. The Parse live queries' messages (an "op") go to
// LiveQueries.
package stubs.live

import com.google.gson.Gson
import org.java_websocket.WebSocket
import org.java_websocket.framing.CloseFrame
import org.java_websocket.handshake.ClientHandshake
import org.java_websocket.server.WebSocketServer
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch

class LiveRealtime(address: InetSocketAddress) : WebSocketServer(address) {

    private val gson = Gson()
    /** the Parse live queries on this socket. */
    val liveQueries = LiveQueries()
    private val subscriptions = mutableMapOf<WebSocket, MutableSet<String>>()
    private val started = CountDownLatch(1)
    private var failure: Exception? = null

    /** Listens on the address; throws what kept it from binding. */
    fun open(): LiveRealtime {
        start()
        started.await()
        failure?.let { throw it }
        return this
    }

    override fun onStart() = started.countDown()

    override fun onOpen(conn: WebSocket, handshake: ClientHandshake) {
        if (handshake.resourceDescriptor != "/realtime") return conn.close(CloseFrame.REFUSE, "no such endpoint")
        synchronized(subscriptions) { subscriptions[conn] = mutableSetOf() }
        conn.send(gson.toJson(mapOf("result" to "established")))
    }

    override fun onMessage(conn: WebSocket, message: String) {
        val call = gson.fromJson(message, Map::class.java)
        if (call.containsKey("op")) return liveQueries.onMessage(conn, call) // a live query's message
        val topic = (call["args"] as Map<*, *>?)?.get("channel")?.toString() ?: return
        synchronized(subscriptions) {
            val topics = subscriptions[conn] ?: return
            when (call["method"]) {
                "subscribe" -> { topics.add(topic); conn.send(gson.toJson(mapOf("topic" to topic))) }
                "unsubscribe" -> topics.remove(topic)
            }
        }
    }

    override fun onClose(conn: WebSocket, code: Int, reason: String?, remote: Boolean) {
        synchronized(subscriptions) { subscriptions.remove(conn) }
        liveQueries.closed(conn)
    }

    override fun onError(conn: WebSocket?, ex: Exception) {
        if (conn == null) {
            failure = ex
            started.countDown()
        }
    }

    /** Sends a message on a topic to its subscribers. */
    fun publish(topic: String, message: Any) = synchronized(subscriptions) {
        val frame = gson.toJson(mapOf("topic" to topic, "message" to message))
        subscriptions.filterValues { topic in it }.keys.forEach { it.send(frame) }
    }

    /** The connections subscribed to a topic. */
    fun subscribers(topic: String) = synchronized(subscriptions) { subscriptions.values.count { topic in it } }
}
