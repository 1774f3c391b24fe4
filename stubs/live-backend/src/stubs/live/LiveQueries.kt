// Part of the stand-in for the live module's backend (see LiveStubServer): the Parse live queries the module's
// LiveQueryClients open on the realtime socket (SnsConfiguration.parseRealTimeUrl: <the API>/realtime, as LiveRealtime).
// {"op":"connect"} is answered {"op":"connected"}, a {"op":"subscribe"} (its request id, its query's className and where)
// {"op":"subscribed"}; an object created that a subscription's query matches (each field of its where equal) goes to it
// as {"op":"create","requestId":...,"object":{...}}; "unsubscribe" and the connection's close end subscriptions.
package stubs.live

import com.google.gson.Gson
import org.java_websocket.WebSocket

class LiveQueries {
    private class Subscription(val conn: WebSocket, val requestId: Any?, val className: Any?, val where: Map<*, *>)

    private val gson = Gson()
    private val subscriptions = mutableListOf<Subscription>()

    fun onMessage(conn: WebSocket, call: Map<*, *>) = synchronized(subscriptions) {
        when (call["op"]) {
            "connect" -> conn.send(gson.toJson(mapOf("op" to "connected", "clientId" to System.identityHashCode(conn))))
            "subscribe" -> {
                val query = call["query"] as Map<*, *>
                subscriptions += Subscription(conn, call["requestId"], query["className"], query["where"] as Map<*, *>? ?: emptyMap<String, Any>())
                conn.send(gson.toJson(mapOf("op" to "subscribed", "requestId" to call["requestId"])))
            }
            "unsubscribe" -> subscriptions.removeAll { it.conn == conn && it.requestId == call["requestId"] }
        }
    }

    /** How many subscriptions query the class. */
    fun subscribers(className: String) = synchronized(subscriptions) { subscriptions.count { it.className == className } }

    fun closed(conn: WebSocket) = synchronized(subscriptions) { subscriptions.removeAll { it.conn == conn } }

    /** Tells the subscriptions whose query matches the created object (a Parse object as LiveBroadcasts.parseObject encodes it). */
    fun created(parseObject: Map<String, Any?>) = synchronized(subscriptions) {
        subscriptions.filter { it.className == parseObject["className"] && it.where.all { (field, value) -> parseObject[field] == value } }
            .forEach { it.conn.send(gson.toJson(mapOf("op" to "create", "requestId" to it.requestId, "object" to parseObject))) }
    }
}
