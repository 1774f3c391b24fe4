/*
 * Keeps one OkHttp WebSocket to a real-time event endpoint, authenticated by cookie, and turns its
 * callbacks into flows. connect stores the target and opens a socket unless the same URL is
 * already connecting or open. forceReconnect redials the stored target, and disconnect closes the
 * socket and sets the state to Disconnected. Every open or disconnect bumps a generation counter,
 * and each socket's listener drops callbacks once its generation is stale. Text and binary
 * messages are parsed in background coroutines and emitted to eventFlow, while open, closing,
 * closed and failure callbacks set connectionState.
 */
package realtime.events

import android.content.Context
import apiconfig.ApiConfiguration
import app.config3.ConfigSource
import com.e2p.network.rtn.RealTimeEvent
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.useragent.UserAgentBuilder
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import timber.log.Timber

class RealTimeSocketClient(
    private val okHttpClient: OkHttpClient,
    private val apiConfigurationRepository: ApiConfiguration,
    private val brandDetailsRepository: ConfigSource,
    private val context: Context,
    private val parserInteractor: RealTimeEventParser,
) : RealTimeEventClient {

    @Volatile
    private var webSocket: WebSocket? = null

    /**
     * Full URL, including the event-type query, of the latest dialed socket; connect compares
     * against it to skip a redundant dial.
     */
    @Volatile
    private var connectedUrl: String? = null

    @Volatile
    private var webSocketUrl: String? = null

    @Volatile
    private var encryptedUserId: String? = null

    /**
     * Buffers up to 64 events for slow collectors; with no replay, events emitted while nobody
     * collects are not kept.
     */
    private val eventChannel =
        MutableSharedFlow<RealTimeEvent>(extraBufferCapacity = 64)
    override val eventFlow: SharedFlow<RealTimeEvent> = eventChannel.asSharedFlow()

    private val mutableConnectionState = MutableStateFlow<SocketState>(SocketState.Disconnected)
    override val connectionState: StateFlow<SocketState> = mutableConnectionState.asStateFlow()

    /**
     * Private scope for parsing; SupervisorJob keeps one failing parse from cancelling the others.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    private val mutableLastEventTime = MutableStateFlow(0L)
    override val lastEventTime: StateFlow<Long> = mutableLastEventTime.asStateFlow()

    @Volatile
    private var eventTypes: List<String> = emptyList()

    // Bumped on every (re)connect or disconnect so events from superseded sockets are ignored.
    private val reconnectGeneration = AtomicInteger(0)

    override fun disconnect() {
        // Incrementing first makes the closing socket's own closing and closed callbacks stale, so
        // the state set below stays Disconnected.
        reconnectGeneration.incrementAndGet()
        connectedUrl = null
        val socket = webSocket
        webSocket = null
        socket?.close(1000, "Client disconnect")
        mutableConnectionState.value = SocketState.Disconnected
    }

    /**
     * Needs a prior connect, otherwise it only logs. cancel drops the old socket at once instead
     * of waiting for a close handshake, and openSocket bumps the generation so that socket's late
     * callbacks are ignored.
     */
    override fun forceReconnect() {
        val url = webSocketUrl
        val userId = encryptedUserId
        if (url == null || userId == null) {
            Timber.tag("RTN").w("forceReconnect called before connect - ignoring")
            return
        }
        val fullUrl = buildWebSocketUrl(url, eventTypes)
        Timber.tag("RTN").i("forceReconnect: cancelling current socket and redialing")
        webSocket?.cancel()
        webSocket = null
        connectedUrl = null
        openSocket(fullUrl, userId)
    }

    /**
     * The stored values feed later forceReconnect calls. A repeat call with the same URL and types
     * while Connecting or Open does nothing; a different URL or a Closing, Closed, Failed or
     * Disconnected state triggers a new dial. Changing only the user id while connected does not
     * redial.
     */
    override fun connect(webSocketUrl: String, encryptedUserId: String, eventTypes: List<String>) {
        this.webSocketUrl = webSocketUrl
        this.encryptedUserId = encryptedUserId
        this.eventTypes = eventTypes
        val fullUrl = buildWebSocketUrl(webSocketUrl, eventTypes)
        val state = mutableConnectionState.value

        val inFlightOrLive = connectedUrl == fullUrl &&
            (state is SocketState.Connecting ||
                state is SocketState.Open)

        if (!inFlightOrLive) {
            openSocket(fullUrl, encryptedUserId)
        }
    }

    private fun buildWebSocketUrl(webSocketUrl: String, eventTypes: List<String>): String {
        if (eventTypes.isEmpty()) {
            return webSocketUrl
        }
        val httpUrl = webSocketUrl.replaceFirst("^ws".toRegex(), "http")
        val httpUrlBuilder = httpUrl.toHttpUrl().newBuilder()
        eventTypes.forEach { eventType -> httpUrlBuilder.addQueryParameter("eventType", eventType) }
        return httpUrlBuilder.build().toString().replaceFirst("^http".toRegex(), "ws")
    }

    private fun openSocket(fullUrl: String, userId: String) {
        webSocket?.close(1000, "Reconnecting")
        webSocket = null
        // Captured per socket; the listener compares it with the live counter so only the newest
        // socket changes state.
        val generation = reconnectGeneration.incrementAndGet()
        // URLEncoder encodes spaces as +, which is replaced with %20 for the cookie value.
        val authToken = URLEncoder
            .encode(this.apiConfigurationRepository.getAuthToken(), StandardCharsets.UTF_8.name()).replace("+", "%20")

        val request: Request = Request.Builder()
            .url(fullUrl)
            .addHeader("Cookie", "AuthToken=$authToken; uid=${URLEncoder.encode(userId, StandardCharsets.UTF_8.name())}")
            .addHeader("User-Agent", UserAgentBuilder.createUserAgent(context, this.brandDetailsRepository.category, ""))
            .build()

        // Set before dialing so that a connect call arriving now sees this URL with Connecting and
        // skips a duplicate dial.
        connectedUrl = fullUrl
        mutableConnectionState.value = SocketState.Connecting
        webSocket = okHttpClient.newWebSocket(
            request,
            SocketListener { event ->
                if (reconnectGeneration.get() == generation) {
                    handleEvent(event)
                }
            },
        )
    }

    /**
     * Open and every message stamp lastEventTime with wall-clock millis. Closing, closed and
     * failure replace the state with the code and reason, or with the error and the HTTP status
     * when a response exists.
     */
    private fun handleEvent(e: SocketEvent) {
        when (e) {
            is SocketEvent.OnOpen -> {
                mutableLastEventTime.value = System.currentTimeMillis()
                mutableConnectionState.value = SocketState.Open
            }

            is SocketEvent.OnMessage -> {
                mutableLastEventTime.value = System.currentTimeMillis()
                // Each message is parsed in its own coroutine on Dispatchers.Default, so emission
                // order across messages is not tied to arrival order. Messages the parser returns
                // null for are dropped.
                scope.launch {
                    val event = parserInteractor.parse(e.text)
                    event?.let { eventChannel.emit(it) }
                }
            }

            is SocketEvent.OnBytesMessage -> {
                mutableLastEventTime.value = System.currentTimeMillis()
                scope.launch {
                    val event = parserInteractor.parse(e.bytes.utf8())
                    event?.let { eventChannel.emit(it) }
                }
            }

            is SocketEvent.OnClosing -> mutableConnectionState.value = SocketState.Closing(e.code, e.reason)
            is SocketEvent.OnClosed -> mutableConnectionState.value = SocketState.Closed(e.code, e.reason)
            is SocketEvent.OnFailure -> mutableConnectionState.value =
                SocketState.Failed(e.throwable, e.response?.code)
        }
    }

    companion object
}
