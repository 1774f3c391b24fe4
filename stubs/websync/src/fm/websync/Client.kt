// Stand-in for the FM WebSync client SDK (fm.websync.Client), which no registry serves: only the members
// the app calls. It speaks WebSync's Bayeux messages over HTTP long-polling to requestUrl: connect handshakes
// for a client id and then keeps a connect request waiting on a thread of its own, handing what is published on
// a subscribed channel to that subscription's onReceive; subscribe and unsubscribe are sent as they are called.
package fm.websync

import com.google.gson.Gson
import com.google.gson.JsonObject
import java.net.HttpURLConnection
import java.net.URL

class Client(val requestUrl: String) {
    @Volatile
    var isConnected: Boolean = false
        private set
    val isConnecting: Boolean get() = false

    private val subscriptions = java.util.concurrent.ConcurrentHashMap<String, SubscribeArgs>()
    private val gson = Gson()
    private var clientId: String? = null

    fun connect(args: ConnectArgs) {
        val reply = try {
            send(mapOf("channel" to "/meta/handshake", "version" to "1.0", "supportedConnectionTypes" to listOf("long-polling"))).firstOrNull()
        } catch (e: Exception) {
            null
        }
        if (reply?.get("successful")?.asBoolean != true) {
            args.onFailure?.invoke(ConnectFailureArgs())
            return
        }
        clientId = reply.get("clientId").asString
        isConnected = true
        args.onSuccess?.invoke(ConnectSuccessArgs())
        Thread({ poll(args) }, "websync-poll").apply { isDaemon = true }.start()
    }

    /** Keeps one connect waiting while connected, handing each published message to its channel's subscription. */
    private fun poll(args: ConnectArgs) {
        while (isConnected) {
            val messages = try {
                send(mapOf("channel" to "/meta/connect", "clientId" to clientId, "connectionType" to "long-polling"))
            } catch (e: Exception) {
                args.onStreamFailure?.invoke(StreamFailureArgs())
                Thread.sleep(1_000)
                continue
            }
            for (message in messages) {
                val channel = message.get("channel").asString
                if (channel.startsWith("/meta/")) continue
                subscriptions[channel]?.onReceive?.invoke(SubscribeReceiveArgs(channel, message.get("data")?.toString()))
            }
        }
    }

    fun subscribe(args: SubscribeArgs) {
        if (!isConnected || !succeeded(mapOf("channel" to "/meta/subscribe", "clientId" to clientId, "subscription" to args.channel))) {
            args.onFailure?.invoke(SubscribeFailureArgs(args.channel))
            return
        }
        subscriptions[args.channel] = args
        args.onSuccess?.invoke(SubscribeSuccessArgs(args.channel))
    }

    fun unsubscribe(args: UnsubscribeArgs) {
        if (subscriptions.containsKey(args.channel) &&
            succeeded(mapOf("channel" to "/meta/unsubscribe", "clientId" to clientId, "subscription" to args.channel))) {
            subscriptions.remove(args.channel)
            args.onSuccess?.invoke(UnsubscribeSuccessArgs(args.channel))
        } else {
            args.onFailure?.invoke(UnsubscribeFailureArgs(args.channel))
        }
        args.onComplete?.invoke(UnsubscribeCompleteArgs(args.channel))
    }

    private fun succeeded(message: Map<String, Any?>): Boolean =
        try { send(message).firstOrNull()?.get("successful")?.asBoolean == true } catch (e: Exception) { false }

    /** Posts one Bayeux message; the server's answer is an array of messages. */
    private fun send(message: Map<String, Any?>): List<JsonObject> {
        val connection = URL(requestUrl).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(gson.toJson(listOf(message)).toByteArray()) }
            val text = connection.inputStream.reader().use { it.readText() }
            return gson.fromJson(text, Array<JsonObject>::class.java).toList()
        } finally {
            connection.disconnect()
        }
    }
}
