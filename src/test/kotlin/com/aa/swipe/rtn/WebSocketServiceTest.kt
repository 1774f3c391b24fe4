/*
 * Connects the RTN websocket client to a local MockWebServer. The server upgrades the request and
 * sends one JSON message frame as soon as the socket opens. The test waits for the first state
 * from sourceFlow that carries a message. It checks that the state is open, that the frame's
 * fields reached an RtnEvent.Message despite an extra unknown key, and that the server saw the
 * requested path and query.
 */
package com.aa.swipe.rtn

import app.coroutine.scope.CoroutineScopeManager
import app.dispatchers.DispatcherProvider
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.rtn.model.RtnEvent
import com.aa.swipe.rtn.service.websocket.WebSocketService
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The RTN websocket client connecting to a local server and turning its frames into events. */
class WebSocketServiceTest {
    /**
     * A fresh server for each test instance, shut down in stop.
     */
    private val server = MockWebServer()
    private val scopes = CoroutineScopeManager()
    /**
     * Adapts the scope manager's scopes and contexts to the DispatcherProvider that
     * EventTrackingManager takes.
     */
    private val dispatchers = object : DispatcherProvider {
        override val ioScope = scopes.ioScope
        override val ioContext = scopes.ioContext
        override val computeScope = scopes.computeScope
        override val computeContext = scopes.computeContext
    }
    /**
     * The client factory builds a new OkHttpClient, and the tracking manager is given no trackers.
     */
    private val service = WebSocketService({ OkHttpClient() }, scopes, EventTrackingManager(emptySet(), dispatchers))

    @After
    fun stop() = server.shutdown()

    @Test
    fun messageFrameBecomesAnOpenStateWithTheEvent() = runBlocking {
        // Enqueued before start so the first request is answered with the upgrade. The listener
        // sends the frame from onOpen, and the frame's "extra" key is one the event type does not
        // declare.
        server.enqueue(MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                webSocket.send("""{"eventType":"message","data":{"senderUserId":"u1","messageId":"m1","messageText":"hi","senderFirstName":"Ann","extra":1}}""")
            }
        }))
        server.start()

        // The URL keeps eventType=message as its query; takeRequest at the end confirms the client
        // asked for exactly that path.
        assertTrue(service.isPlayable(server.url("/rtn?eventType=message").toString()))
        // States without a message are skipped; the wait fails after 10 seconds if no message
        // arrives.
        val state = withTimeout(10_000) { service.sourceFlow().first { it.message != null } }

        assertTrue(state.isOpen)
        val event = state.message as RtnEvent.Message
        assertEquals("u1", event.senderUserId)
        assertEquals("hi", event.messageText)
        assertEquals("Ann", event.senderFirstName)
        // takeRequest returns the recorded upgrade request.
        assertEquals("/rtn?eventType=message", server.takeRequest().path)
    }
}
