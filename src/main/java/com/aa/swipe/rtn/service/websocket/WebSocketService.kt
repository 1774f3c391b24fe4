/*
 * Keeps one OkHttp WebSocket alive and publishes its lifecycle and decoded messages as a StateFlow
 * of RtnState. isPlayable is the entry point: under a mutex it either reuses an open socket for
 * the same URL or calls connect. The listener turns open, close, failure and message callbacks
 * into state updates and analytics events, and sends retryable cases to handleReconnect, which
 * schedules delayed retries through isPlayable. attachSource sets clientSetReason to "Client
 * Initiated Closure", which stops reconnects until isPlayable or connect resets it. The socket,
 * URL, attempt count and reason are shared between listener callbacks and coroutines, and only
 * isPlayable takes the mutex.
 */
package com.aa.swipe.rtn.service.websocket

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

import okio.ByteString

import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.rtn.dto.RtnEventTypeDto
import com.aa.swipe.rtn.model.RtnEvent
import com.elvodex.util.updateFlow

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import java.util.HashMap

import kotlinx.serialization.decodeFromString

import status.AppState
import status.RtnState

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import javax.inject.Provider

import media.playback.PlaybackSourceStore
import logging.Logger
import app.coroutine.scope.CoroutineScopeProvider
import analytics.events.AnalyticsEvent
import analytics.AnalyticsEventBuilder

/**
 * Service for managing WebSocket connections.
 */
class WebSocketService(
    private val client: Provider<OkHttpClient>,
    private val scopeManager: CoroutineScopeProvider,
    private val eventTrackingManager: EventTrackingManager,
) : PlaybackSourceStore {
    /**
     * The listener compares each callback's socket with this field to drop events from sockets
     * that connect has already replaced.
     */
    private var webSocket: WebSocket? = null
    override fun sourceFlow(): StateFlow<RtnState> = messageFlow
    /**
     * Starts rejected, so collectors see a non-open state until onOpen emits Open.
     */
    private val _messageFlow = MutableStateFlow<RtnState>(RtnState.Rejected("Not Initialized"))
    private val messageFlow = _messageFlow.asStateFlow()

    /**
     * Counts reconnects since the last successful open, and is bounded by MAX_CONNECTION_ATTEMPTS
     * in handleReconnect.
     */
    private var connectionAttempts = 0
    private var currentUrl = ""
    private var clientSetReason: String = "Not Initialized"
    private val mutex = Mutex()

    /**
     * Returns true without reconnecting only for a live socket on the same URL whose state is
     * open. A blank URL gives false, and any other URL gives the result of connect, which is
     * always true, so true means an attempt started, not that the socket is open.
     */
    override suspend fun isPlayable(url: String): Boolean {
        mutex.withLock {
            clientSetReason = "Not Initialized"
            return if (webSocket != null && url == currentUrl && _messageFlow.value.isOpen) {
                true
            } else {
                if (url.isBlank()) {
                    return false
                } else {
                    connect(url)
                }
            }
        }
    }

    /**
     * The field is cleared before any close callback arrives, so the stale-socket checks let those
     * callbacks through, and handleReconnect then sees the closure reason and emits Rejected
     * instead of retrying.
     */
    override fun attachSource(source: AppState) {
        trackEvent(
            AnalyticsEvent.WEBSOCKET_DISCONNECTED,
            mapOf("disconnectSource" to source.name),
        )
        clientSetReason = "Client Initiated Closure"
        webSocket?.cancel()
        webSocket = null
    }

    private val socketListener = object : WebSocketListener() {
        override fun onOpen(
            webSocket: WebSocket,
            response: Response,
        ) {
            // Reports how many retries this open took before the counter is reset.
            val attempts = HashMap<String, String>()
            attempts.put("WebSocketRetries", connectionAttempts.toString())
            trackEvent(
                AnalyticsEvent.WEBSOCKET_CONNECTED,
                attempts,
            )
            // A new disconnect gets the full retry budget again.
            connectionAttempts = 0
            _messageFlow.updateFlow(scopeManager.computeScope, RtnState.Open(null))
        }

        override fun onClosing(
            webSocket: WebSocket,
            code: Int,
            reason: String,
        ) {
            Logger.log("WebSocketService", "Service is Closing")
            // This is only an interim state, and onClosed decides between retrying and rejecting.
            _messageFlow.updateFlow(scopeManager.computeScope, RtnState.Dismissed)
        }

        override fun onClosed(
            webSocket: WebSocket,
            code: Int,
            reason: String,
        ) {
            // A null field lets the callback through, which is the case after attachSource.
            val current = this@WebSocketService.webSocket
            if (current != null && current !== webSocket) return
            // For example, 401 ends in Rejected("Unauthenticated") with no retry, 500 ends in a
            // rejection with no retry, and 429 or any other code goes to handleReconnect.
            when (code) {
                UNAUTHENTICATED -> {
                    val disconnectInfo = mutableMapOf<String, String>(
                        "disconnectCode" to code.toString(),
                        "disconnectMessage" to reason,
                    )
                    trackEvent(
                        AnalyticsEvent.WEBSOCKET_AUTH_FAILURE,
                        disconnectInfo,
                    )
                    _messageFlow.updateFlow(scopeManager.computeScope, RtnState.Rejected("Unauthenticated"))
                }
                TOO_MANY_REQUESTS -> {
                    trackEvent(AnalyticsEvent.WEBSOCKET_TOO_MANY_REQUESTS)
                    handleReconnect()
                }
                SERVER_ERROR -> {
                    trackEvent(AnalyticsEvent.WEBSOCKET_SERVER_ERROR)
                    _messageFlow.updateFlow(scopeManager.computeScope, RtnState.Rejected("WebSocket Failure. Retry."))
                }
                else -> {
                    handleReconnect()
                }
            }
        }

        override fun onFailure(
            webSocket: WebSocket,
            t: Throwable,
            response: Response?,
        ) {
            val current = this@WebSocketService.webSocket
            if (current != null && current !== webSocket) return
            // Failures whose message mentions "closed" or "Canceled" are retried. All others are
            // reported as a fallback to websync and end in Error with no retry.
            if (t.message?.contains("closed") == true || t.message?.contains("Canceled") == true) {
                Logger.log("RtnManager", "Socket currently closed, waiting for authentication to join.")
                handleReconnect()
            } else {
                val disconnectInfo = mutableMapOf<String, String>(
                    "disconnectSource" to "Failure",
                )
                t.localizedMessage?.let { message ->
                    disconnectInfo["disconnectMessage"] = message
                }
                response?.code?.let { c ->
                    disconnectInfo["disconnectCode"] = c.toString()
                }
                trackEvent(
                    AnalyticsEvent.WEBSOCKET_DISCONNECTED,
                    disconnectInfo,
                )
                trackEvent(AnalyticsEvent.WEBSOCKET_FALLBACK_TO_WEBSYNC, disconnectInfo)
                _messageFlow.updateFlow(scopeManager.computeScope, RtnState.Error(t, "WebSocket Failure"))
            }
        }

        override fun onMessage(
            webSocket: WebSocket,
            text: String,
        ) {
            // An undecodable frame is logged and dropped, and the state stays as it was.
            // Serialization errors from kotlinx.serialization extend IllegalArgumentException.
            val event = try {
                DefaultRtnMapper.json.decodeFromString<RtnEventTypeDto>(text)
            } catch (e: IllegalArgumentException) {
                Logger.log("WebSocketService", "Could not decode message")
                return
            }
            _messageFlow.updateFlow(
                scopeManager.computeScope,
                RtnState.Open(RtnEvent.create(event)),
            )
        }

        // Binary frames are only logged and never change the state.
        override fun onMessage(
            webSocket: WebSocket,
            bytes: ByteString,
        ) {
            Logger.log("WebSocketService", "Got data in onMessageByteString")
        }
    }

    /**
     * Connects the [WebSocket] to the provided url.
     */
    fun connect(url: String): Boolean {
        // Cancels the old socket before replacing it, so at most one socket is tracked. This
        // method takes no lock itself.
        webSocket?.cancel()
        webSocket = null
        // Clearing the reason turns reconnects back on for the new socket.
        clientSetReason = "Not Initialized"
        currentUrl = url

        webSocket = client.get().newWebSocket(
            Request.Builder().url(url).build(),
            socketListener,
        )
        return true
    }

    /**
     * attachSource may run during the delay, so the flag is checked again before retrying. The
     * retry goes through isPlayable with the stored URL, and since the state is not open, it
     * reconnects.
     */
    fun launchReconnectDelay() {
        scopeManager.computeScope.launch {
            delay(RECONNECTION_DELAY)
            if (clientSetReason == "Client Initiated Closure") return@launch
            isPlayable(currentUrl)
        }
    }

    /**
     * Trace: with attempts at 0 to 4, the count goes up, a retry is scheduled and "Closed,
     * Reconnecting" is emitted. With attempts at 5, the failure is reported once. The count never
     * passes 5, so no other branch is needed.
     */
    fun handleReconnect() {
        if (clientSetReason == "Client Initiated Closure") {
            _messageFlow.updateFlow(scopeManager.computeScope, RtnState.Rejected("Client Initiated Closure"))
            return
        }

        when {
            connectionAttempts < MAX_CONNECTION_ATTEMPTS -> {
                connectionAttempts += 1
                launchReconnectDelay()
                _messageFlow.updateFlow(scopeManager.computeScope, RtnState.Rejected("Closed, Reconnecting"))
            }
            connectionAttempts == MAX_CONNECTION_ATTEMPTS -> {
                val disconnectInfo = mapOf<String, String>(
                    "disconnectSource" to "MaxReconnectReached",
                )
                trackEvent(AnalyticsEvent.WEBSOCKET_DISCONNECTED, disconnectInfo)
                trackEvent(AnalyticsEvent.WEBSOCKET_FALLBACK_TO_WEBSYNC, disconnectInfo)
                _messageFlow.updateFlow(scopeManager.computeScope, RtnState.Rejected("WebSocket Failure. Retry."))
            }
        }
    }
    /**
     * The event name is the enum constant's name, and the extra map becomes the event's
     * parameters.
     */
    fun trackEvent(type: AnalyticsEvent, extraData: Map<String, String> = emptyMap()) = eventTrackingManager.track(
        AnalyticsEventBuilder().setName(
            type.name,
        ).setParams(extraData).build(),
    )

    companion object {
        private const val UNAUTHENTICATED = 401
        private const val TOO_MANY_REQUESTS = 429
        private const val SERVER_ERROR = 500
        // In milliseconds, because it is passed to delay.
        private const val RECONNECTION_DELAY: Long = 5000
        private const val MAX_CONNECTION_ATTEMPTS = 5
        const val WSS = "wss"
    }
}
