/*
 * Tests TmgRealtimeApi.events against a MockWebServer that upgrades the connection to a WebSocket.
 * The server-side listener greets the client, records each frame the client sends and answers a
 * subscribe frame with three topic frames. The test then checks which of those frames reach the
 * subscriber. It also checks the exact subscribe and unsubscribe frames the client sent.
 */
package io.wondrous.sns.api.tmg.realtime

import com.google.gson.Gson
import com.google.gson.JsonParser
import io.wondrous.sns.api.tmg.TmgApiConfig
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** A topic's events from the realtime socket: connected, subscribed, messages of other topics skipped, unsubscribed on dispose. */
class TmgRealtimeApiTest {

    private val server = MockWebServer()
    /**
     * The server's listener fills this queue on its own thread, and the test drains it with timed
     * polls so each wait ends after 5 seconds.
     */
    private val received = LinkedBlockingQueue<String>()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun aTopicsMessagesAreEmittedUntilDisposed() {
        server.enqueue(MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                webSocket.send("""{"result":"established"}""")
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                received.add(text)
                // The match needs a quote before "subscribe", so a frame whose method is
                // "unsubscribe" does not trigger the replies.
                if (text.contains("\"subscribe\"")) {
                    // Only the third frame is both for broadcast:1 and carries a message. The
                    // frame with no message and the broadcast:2 frame are expected to emit
                    // nothing.
                    webSocket.send("""{"topic":"broadcast:1"}""")
                    webSocket.send("""{"topic":"broadcast:2","message":{"viewers":3}}""")
                    webSocket.send("""{"topic":"broadcast:1","message":{"viewers":7}}""")
                }
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                // Answering the client's close completes the close handshake from the server side.
                webSocket.close(code, null)
            }
        }))
        server.start()
        val config = object : TmgApiConfig {
            override val tmgApiBaseUrl = server.url("/").toString()
            override val webSocketUrl = server.url("/realtime").toString().replaceFirst("http", "ws")
        }
        val client = OkHttpClient()
        val events = TmgRealtimeApi(config, client, client, Gson()).events("broadcast:1").test()

        events.awaitCount(1)
        // Exactly one value is expected: the message object of the matching frame, with no error
        // and no completion.
        events.assertValuesOnly(TopicEvent(JsonParser.parseString("""{"viewers":7}""")))
        assertEquals("""{"method":"subscribe","args":{"channel":"broadcast:1"}}""", received.poll(5, TimeUnit.SECONDS))
        // Disposing the subscription is expected to make the client send the unsubscribe frame for
        // the same channel.
        events.dispose()
        assertEquals("""{"method":"unsubscribe","args":{"channel":"broadcast:1"}}""", received.poll(5, TimeUnit.SECONDS))
    }
}
