// Part of the app's backend stand-in (AppStubServer): the WebSync server the realtime notifications come from, at
// AppBackendConfig.webSyncUrl. It speaks WebSync's Bayeux messages over HTTP long-polling: a handshake gives a client
// id, a subscribe adds a channel to the client, a connect waits (up to POLL_MS) for what is published on the client's
// channels and answers it. The server publishes on a member's channel (the rtc channels it lists for them) as events
// happen, e.g. a message sent to them.
package stubs.app

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import java.util.UUID

class AppWebSync {

    private class Client(val channels: MutableSet<String> = HashSet(), val pending: MutableList<Map<String, Any?>> = ArrayList())

    private val clients = HashMap<String, Client>()   // client id -> its channels and what waits for it
    private val lock = Object()
    private val gson = Gson()

    /** A member's notifications channel (NotificationChannel as GET api/notification/rtc/channels lists it). */
    fun channelOf(userId: String) = "/notifications/$userId"

    /** Whether a client listens on [channel]. */
    fun isSubscribed(channel: String) = synchronized(lock) { clients.values.any { channel in it.channels } }

    /** Sends [data] (a WebSyncResponse, in its JSON names) to every client subscribed to [channel]. */
    fun publish(channel: String, data: Map<String, Any?>) = synchronized(lock) {
        clients.values.filter { channel in it.channels }.forEach { it.pending += mapOf("channel" to channel, "data" to data) }
        lock.notifyAll()
    }

    /** Answers one request: a JSON array of Bayeux messages, each answered in order. */
    fun answer(exchange: HttpExchange) {
        @Suppress("UNCHECKED_CAST")
        val requests = gson.fromJson(exchange.requestBody.reader().readText(), List::class.java) as List<Map<String, Any?>>
        val replies = requests.flatMap { answer(it) }
        val bytes = gson.toJson(replies).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun answer(request: Map<String, Any?>): List<Map<String, Any?>> {
        val channel = request["channel"] as String
        val reply = { ok: Boolean, extra: Map<String, Any?> -> mapOf("channel" to channel, "successful" to ok) + extra }
        val client = synchronized(lock) { clients[request["clientId"]] }
        return when {
            channel == "/meta/handshake" -> UUID.randomUUID().toString().let { id ->
                synchronized(lock) { clients[id] = Client() }
                listOf(reply(true, mapOf("clientId" to id)))
            }
            client == null -> listOf(reply(false, mapOf("error" to "401::unknown client")))
            channel == "/meta/subscribe" -> {
                synchronized(lock) { client.channels += request["subscription"] as String }
                listOf(reply(true, mapOf("subscription" to request["subscription"])))
            }
            channel == "/meta/unsubscribe" -> {
                synchronized(lock) { client.channels -= request["subscription"] as String }
                listOf(reply(true, mapOf("subscription" to request["subscription"])))
            }
            channel == "/meta/disconnect" -> {
                synchronized(lock) { clients.remove(request["clientId"]); lock.notifyAll() }
                listOf(reply(true, emptyMap()))
            }
            channel == "/meta/connect" -> synchronized(lock) {
                val end = System.currentTimeMillis() + POLL_MS
                while (client.pending.isEmpty() && clients.containsValue(client) && System.currentTimeMillis() < end) {
                    lock.wait(maxOf(1, end - System.currentTimeMillis()))
                }
                val published = client.pending.toList().also { client.pending.clear() }
                listOf(reply(true, emptyMap())) + published
            }
            else -> listOf(reply(false, mapOf("error" to "400::unknown channel")))
        }
    }

    private companion object {
        /** How long a connect waits for something published. */
        const val POLL_MS = 10_000L
    }
}
