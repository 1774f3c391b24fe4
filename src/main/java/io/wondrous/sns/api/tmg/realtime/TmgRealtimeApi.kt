/*
 * Bridges OkHttp's callback-driven web socket to RxJava. subscribe wraps one socket's listener in
 * a Flowable: parsed topic messages become onNext, server refusals and socket failures become
 * errors, and socket close becomes completion. The public streams differ only in which
 * OkHttpClient opens the socket.
 */
package io.wondrous.sns.api.tmg.realtime

import com.google.gson.Gson
import com.google.gson.JsonParseException
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.wondrous.sns.api.tmg.TmgApiConfig
import io.wondrous.sns.api.tmg.exception.ConnectionRefusedException
import io.wondrous.sns.api.tmg.realtime.internal.SocketConnectionMessage
import io.wondrous.sns.api.tmg.realtime.internal.SocketEnvelopeMessage
import io.wondrous.sns.api.tmg.realtime.internal.SocketTopicMessage
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * The realtime socket: each subscription opens a web socket on [TmgApiConfig.webSocketUrl], waits
 * for the server's connection answer, subscribes to the topic and emits the topic's messages until
 * it is disposed (then it unsubscribes and closes the socket). The authenticated streams connect
 * through [authenticatedClient] (the one signing requests as the user), the others through [client].
 */
internal class TmgRealtimeApi(
    private val config: TmgApiConfig,
    private val client: OkHttpClient,
    private val authenticatedClient: OkHttpClient,
    private val gson: Gson
) : RealtimeApi {

    override fun events(topic: String): Flowable<TopicEvent> = subscribe(client, topic)

    override fun authenticatedEvents(topic: String): Flowable<TopicEvent> = subscribe(authenticatedClient, topic)

    /**
     * topic and authenticatedTopic are plain aliases of events and authenticatedEvents.
     */
    override fun topic(topic: String): Flowable<TopicEvent> = events(topic)

    override fun authenticatedTopic(topic: String): Flowable<TopicEvent> = authenticatedEvents(topic)

    /**
     * Each subscriber of the returned Flowable opens its own socket. BUFFER keeps events the
     * downstream has not yet requested in an unbounded queue instead of dropping them.
     */
    private fun subscribe(http: OkHttpClient, topic: String): Flowable<TopicEvent> = Flowable.create({ emitter ->
        var subscription: RealtimeTopicSubscription? = null
        val socket = http.newWebSocket(Request.Builder().url(config.webSocketUrl).build(), object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) {
                val message = try {
                    gson.fromJson(text, SocketEnvelopeMessage::class.java)
                } catch (e: JsonParseException) {
                    // Text that Gson cannot parse is dropped without ending the stream.
                    return
                }
                when {
                    // The topic subscription is sent only after the server reports the connection
                    // established. It is kept so that cancellation can dispose it.
                    message is SocketConnectionMessage && message.isEstablished ->
                        subscription = RealtimeTopicSubscription(webSocket, gson, topic).also { it.subscribe() }
                    message is SocketConnectionMessage ->
                        emitter.tryOnError(ConnectionRefusedException("Connection refused by the server: ${message.result}"))
                    // Messages for other topics, and topic messages without a payload, are
                    // ignored.
                    message is SocketTopicMessage && message.topic == topic -> message.message?.let(emitter::onNext)
                }
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                emitter.tryOnError(t)
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                emitter.onComplete()
            }
        })
        // Runs when the subscriber disposes and also after onError or onComplete, closing the
        // socket with the normal closure code 1000.
        emitter.setCancellable {
            subscription?.dispose()
            socket.close(1000, null)
        }
    }, BackpressureStrategy.BUFFER)
}
