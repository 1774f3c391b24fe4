/*
 * Keeps a real-time event socket connected while the coordinator is switched on, and publishes its
 * own connection state as a flow. reconnectNow switches it on and opens the socket.
 * onNetworkStateChanged translates the client's socket states, and hands closes and failures to
 * scheduleReconnect. That method retries with jittered exponential backoff for up to five
 * attempts, or gives up at once on a 401. A connectivity listener retries as soon as the device is
 * back online, a watchdog forces a reconnect when an open socket stays silent too long, and stop
 * switches everything off. The enabled and isOnline flags, the attempt counter and the pending
 * jobs are shared by all these paths, and connectMutex serialises connect attempts and flag
 * changes.
 */
package app.messaging2

import app.analytics.EventTracker
import app.chat.messaging.ConversationIdsSource
import app.messaging.MessagingConfiguration
import kotlin.random.Random
import kotlin.time.Clock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import realtime.events.RealTimeEventClient
import realtime.events.SocketState
import timber.log.Timber
import user.GetUserIdUseCase

/**
 * Nothing connects after construction: enabled starts true and isOnline starts false, and connect
 * returns early on either until reconnectNow flips both.
 */
class RtnCoordinator(
    private val networkRepository: RealTimeEventClient,
    private val getUserId: GetUserIdUseCase,
    private val messagingConfiguration: MessagingConfiguration,
    private val realTimeNotificationEventTypesUseCase: ConversationIdsSource,
    private val connectivityObserver: NetworkMonitor,
    private val trackingRepository: EventTracker,
    private val clock: Clock,
    private val scope: CoroutineScope,
) {
    // ── Private state ──────────────────────────────────────────────────────────
    @Volatile private var reconnectAttempts = 0
    /**
     * Holds the single pending retry or immediate reconnect; every path cancels the old job before
     * storing a new one, so only one retry is outstanding.
     */
    private var reconnectJob: Job? = null
    /**
     * Zeroes reconnectAttempts after a connection has stayed open for 30 seconds; it is cancelled
     * on Closed and Failed, so short-lived connections keep counting toward MAX_ATTEMPTS.
     */
    private var resetAttemptsJob: Job? = null
    /**
     * The watchdog loop; it is replaced in startWatchdog and otherwise runs for the life of scope.
     */
    private var watchdogJob: Job? = null

    /**
     * Serialises connect, the flag changes in reconnectNow and stop, and the watchdog's forced
     * reconnect. Kotlin's Mutex is not reentrant, so none of these may call connect while holding
     * it.
     */
    private val connectMutex = Mutex()

    // ── Connection state ───────────────────────────────────────────────────────
    private val _connectionState = MutableStateFlow<ConnectionState>(ConnectionState.Connected)
    /**
     * Read-only view of the coordinator's own state, which is separate from the client's raw
     * SocketState.
     */
    val connectionStateFlow: StateFlow<ConnectionState> = _connectionState.asStateFlow()

    // ── Online tracking ──────────────────────────────────────────────────────────
    @Volatile private var enabled: Boolean = true

    /** True whenever RTN should be connected/reconnecting; false after [stop]. */
    private val isOnline = MutableStateFlow(false)

    /**
     * Both collectors and the watchdog are launched in scope and stop only when scope is
     * cancelled.
     */
    init {
        // Forward raw socket state to reconnect decision logic
        networkRepository.connectionState
            .onEach { onNetworkStateChanged(it) }
            .launchIn(scope)

        // Connectivity observer: retry when device comes back online
        // and no connection is open or in progress.
        connectivityObserver.connected
            .onEach { connected ->
                if (connected && isOnline.value && !enabled && !isConnectionAlive()) {
                    // Only fires when the coordinator is on and the socket is neither Open nor
                    // Connecting. This resumes a retry that was parked as Reconnecting(-1) while
                    // offline.
                    Timber.tag("RtnCoordinator")
                        .i("Connectivity restored \u2014 attempting immediate reconnect")
                    reconnectJob?.cancel()
                    reconnectJob = scope.launch { connect() }
                }
            }
            .launchIn(scope)

        startWatchdog()
    }

    // ── Private helpers ────────────────────────────────────────────────────────

    private suspend fun connect() {
        // The early returns are rechecked under the lock, so a stop that finishes first prevents
        // this attempt.
        connectMutex.withLock {
            if (enabled) return
            if (!isOnline.value) return

            // Counted before validation, so an aborted attempt still uses up one of MAX_ATTEMPTS.
            reconnectAttempts++

            val userId = getUserId()
            val eventTypes = realTimeNotificationEventTypesUseCase.observeConversationIds()

            val rtnUrl = messagingConfiguration.realtimeUrl
            if (userId.isBlank() || eventTypes.isEmpty()) {
                Timber.tag("RtnCoordinator")
                    .w("Missing userId or eventTypes \u2014 aborting connect attempt")
                // An abort schedules no retry, so the coordinator stays here until the next socket
                // event, connectivity change or reconnectNow.
                _connectionState.value = ConnectionState.Connected // back to idle
                return
            }
            _connectionState.value = ConnectionState.Connecting(reconnectAttempts)
            networkRepository.connect(rtnUrl, userId, eventTypes)
        }
    }

    /**
     * Delay doubles per attempt, with the shift capped at MAX_BACKOFF_SHIFT and the result capped
     * at MAX_DELAY, then ±20% jitter. Attempt 1: 1000 shl 1 = 2000, jitter 400, result 1600..2400
     * (the +1 makes the upper bound inclusive). Attempt 5: 32000 capped to 30000, result
     * 24000..36000.
     */
    private fun computeBackoffDelay(attemptIndex: Int): Long {
        val base = (INITIAL_DELAY shl minOf(attemptIndex, MAX_BACKOFF_SHIFT)).coerceAtMost(MAX_DELAY)
        val jitter = (base * JITTER_FACTOR).toLong()
        return Random.nextLong(base - jitter, base + jitter + 1)
    }

    /** True if the socket is open or connecting. */
    private fun isConnectionAlive(): Boolean = when (networkRepository.connectionState.value) {
        is SocketState.Open,
        is SocketState.Connecting -> true
        else -> false
    }

    /**
     * A 401 ends retrying with Failed; 429 and 5xx are only tracked and then fall through to
     * normal backoff, as do null and other codes.
     */
    private fun scheduleReconnect(httpCode: Int?, wasOpen: Boolean) {
        if (enabled || !isOnline.value) {
            _connectionState.value = ConnectionState.Connected
            return
        }
        when (httpCode) {
            401 -> {
                trackingRepository.recordEvent("rtn_auth_failure")
                _connectionState.value = ConnectionState.Failed
                return
            }
            429 -> trackingRepository.recordEvent("rtn_too_many_requests")
            in HTTP_ERROR_RANGE -> trackingRepository.recordEvent("rtn_server_error")
        }

        // Because connect increments first, the fifth failed attempt leaves reconnectAttempts at 5
        // and lands here instead of scheduling a sixth.
        if (reconnectAttempts >= MAX_ATTEMPTS) {
            trackingRepository.recordEvent("rtn_max_reconnect_reached")
            _connectionState.value = ConnectionState.Idle
            return
        }

        val delayMs = computeBackoffDelay(reconnectAttempts)
        _connectionState.value = ConnectionState.Reconnecting(delayMs)
        Timber.tag("RtnCoordinator").i("RTN scheduling reconnect in ${delayMs}ms (attempt ${reconnectAttempts + 1}, wasOpen=$wasOpen)")
        reconnectJob?.cancel()
        reconnectJob = scope.launch {
            delay(delayMs)
            // Connectivity is checked when the delay expires, not when it is scheduled.
            if (!connectivityObserver.connected.value) {
                Timber.tag("RtnCoordinator").i("Offline \u2014 parking reconnect until connectivity returns")
                _connectionState.value = ConnectionState.Reconnecting(-1) // indefinite
            } else {
                connect()
            }
        }
    }

    private fun onNetworkStateChanged(state: SocketState) {
        when (state) {
            is SocketState.Open -> {
                // Disconnected is set on Open; the Failed branch relies on this value to tell a
                // drop of an open connection from a failed connect.
                _connectionState.value = ConnectionState.Disconnected

                trackingRepository.recordEvent("rtn_connection_opened")

                // Reset the counter once the connection has stayed open for 30 seconds
                resetAttemptsJob?.cancel()
                resetAttemptsJob = scope.launch {
                    delay(30_000L)
                    reconnectAttempts = 0
                }
            }
            is SocketState.Connecting -> {
                _connectionState.value = ConnectionState.Connecting(reconnectAttempts + 1)
            }
            is SocketState.Closing -> { /* transient — ignore */ }
            is SocketState.Closed -> {
                resetAttemptsJob?.cancel()

                trackingRepository.recordEvent("rtn_connection_closed")

                // A close with code 1000 while switched off just returns to Connected. Any other
                // close goes to scheduleReconnect, which also declines to retry while enabled is
                // true.
                if (state.code == 1000 && enabled) {
                    _connectionState.value = ConnectionState.Connected
                    return
                }
                scheduleReconnect(httpCode = null, wasOpen = true)
            }
            is SocketState.Failed -> {
                resetAttemptsJob?.cancel()
                // Must be read before scheduleReconnect overwrites _connectionState.
                val wasOpen = _connectionState.value is ConnectionState.Disconnected
                val key = if (wasOpen) "rtn_connection_failed" else "rtn_connect_failed"
                trackingRepository.recordEvent(key)
                // Let scheduleReconnect decide whether backoff is exhausted
                scheduleReconnect(state.httpCode, wasOpen)
            }
            is SocketState.Disconnected -> {
                if (enabled) {
                    _connectionState.value = ConnectionState.Connected
                }
            }
        }
    }

    /**
     * Checks once per minute. Example: if the last event was 360000 ms ago, that exceeds 300000,
     * so the counter is reset and the client is told to reconnect. A zero lastEventTime is treated
     * as no event yet and skipped.
     */
    private fun startWatchdog() {
        watchdogJob?.cancel()
        watchdogJob = scope.launch {
            // First check after one check interval
            delay(WATCHDOG_CHECK_INTERVAL_MS)
            while (true) {
                if (!enabled && isOnline.value) {
                    if (networkRepository.connectionState.value is SocketState.Open) {
                        val lastEventTime = networkRepository.lastEventTime.value
                        if (lastEventTime != 0L) {
                            val silentMs = clock.now().toEpochMilliseconds() - lastEventTime
                            if (silentMs > SILENCE_TIMEOUT_MS) {
                                Timber.tag("RtnCoordinator").w("Watchdog: Open socket silent for ${silentMs}ms \u2014 forcing reconnect")
                                // Taken so a forced reconnect cannot interleave with connect or
                                // stop; the pending retry is cancelled so it does not race the
                                // client's own reconnect.
                                connectMutex.withLock {
                                    reconnectAttempts = 0
                                    reconnectJob?.cancel()
                                    networkRepository.forceReconnect()
                                }
                            }
                        }
                    }
                }
                delay(WATCHDOG_CHECK_INTERVAL_MS)
            }
        }
    }


    // ── Public API ────────────────────────────────────────────────────────────────

    /** Force an immediate reconnect. Resets the backoff counter. */
    fun reconnectNow() {
        // Flags are set under the lock, and connect is called after releasing it, because connect
        // takes the same lock.
        scope.launch {
            connectMutex.withLock {
                isOnline.value = true
                enabled = false
                reconnectAttempts = 0
                if (!isConnectionAlive()) {
                    connectivityObserver.connected.value
                }
            }
            connect()
        }
    }

    /** Gracefully disconnect. Sets [isOnline] false and cancels pending retry. */
    fun stop() {
        // Holding the lock makes stop wait for an in-progress connect and then disconnect, so no
        // attempt proceeds after isOnline goes false.
        scope.launch {
            connectMutex.withLock {
                isOnline.value = false
                enabled = true
                reconnectJob?.cancel()
                reconnectJob = null
                resetAttemptsJob?.cancel()
                resetAttemptsJob = null
                reconnectAttempts = 0
                _connectionState.value = ConnectionState.Connected
                networkRepository.disconnect()
            }
        }
    }

    /**
     * The backoff constants feed computeBackoffDelay, and the watchdog constants are in
     * milliseconds.
     */
    companion object {
        private const val WATCHDOG_CHECK_INTERVAL_MS = 60_000L
        private const val SILENCE_TIMEOUT_MS = 300_000L // 5 minutes

        private const val INITIAL_DELAY = 1000L
        private const val MAX_DELAY = 30_000L
        private const val JITTER_FACTOR = 0.2
        private const val MAX_ATTEMPTS = 5
        private const val MAX_BACKOFF_SHIFT = 5
        private val HTTP_ERROR_RANGE = 500..599
    }
}
