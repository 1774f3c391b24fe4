/*
 * Turns realtime events from a websocket-style source and local push broadcasts into
 * RtnNotification values on one shared flow, and bumps match counts for some push payloads.
 * startIfLoggedIn fills the subscription map, registers the push receiver and launches a job that
 * collects the connection's RtnState flow. Retryable rejections and errors go through
 * scheduleRetry, which reconnects after a delay until the retry budget runs out and then moves
 * every websocket type over to push. stop ends the connection, both jobs and the receiver, and
 * restores the retry budget for the next start.
 */
package com.aa.swipe.realtime

import android.content.Context
import android.content.IntentFilter
import auth.session.UserCredentials
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.aa.swipe.core.configuration.AppBehaviorAccessor
import com.aa.swipe.model.PushMessage
import com.aa.swipe.network.domains.counts.provider.AffinityCountsProvider
import com.aa.swipe.rtn.model.RtnType
import com.aa.swipe.session.manager.SessionManager
import com.app.swipe.settings.DevSettings
import com.elvodex.util.FlowUpdater
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Provider
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import logging.Logger
import media.playback.PlaybackSourceStore
import app.coroutine.scope.CoroutineScopeProvider
import status.AppState
import status.RtnState

class RtnManager(
    private val broadcastManager: LocalBroadcastManager,
    private val scopeManager: CoroutineScopeProvider,
    private val services: Map<RtnToastType, PlaybackSourceStore>,
    private val sessionManager: SessionManager,
    countsProviderInjector: Provider<AffinityCountsProvider>,
) {
    companion object {
        // Codes
        private const val DEFAULT_MAX_RETRIES = 3
        const val WEBSOCKET_FAIL_TRY_AGAIN = "WebSocket Failure. Retry."
        const val WEBSOCKET_FAILURE = "WebSocket Failure"
        const val SOCKET_CONNECTION_CANCELED = "Canceled"
        const val WAITING_FOR_SOCKET = "closed"
        const val CLOSED_BUT_RECONNECTING_REASON = "Closed, Reconnecting"
        const val CLIENT_CLOSE_REASON = "Client Initiated Closure"
        const val NOT_INITIALIZED_REASON = "Not Initialized"
        const val UNAUTHENTICATED_REASON = "Unauthenticated"

        const val PUSH_RECEIVED_WHILE_APP_OPEN = "pushReceivedWhileAppOpen"

        const val PUSH_RECEIVED_WHILE_APP_OPEN_DATA = "pushReceivedWhileAppOpen"

        private const val THIRTY_SECONDS = 30 * 1000L
    }

    /**
     * Resolved on first use, which only happens inside onPushReceived for payloads that change
     * counts.
     */
    private val countsProvider: AffinityCountsProvider by lazy { countsProviderInjector.get() }

    /**
     * Default MutableSharedFlow with no replay or buffer: emissions made while nobody collects are
     * dropped, and emit suspends until current collectors take the value.
     */
    private val notificationFlow = MutableSharedFlow<RtnNotification>()
    private val notifyFlow: SharedFlow<RtnNotification> = notificationFlow.asSharedFlow()

    /**
     * Tags payloads built in onOpen; it stays Default until connectService first runs.
     */
    private var rtnSource: RtnToastType = RtnToastType.Default
    private var rtnJob: Job? = null
    private var retryJob: Job? = null
    /**
     * Keyed by delivery channel; a type is meant to sit in only one of the WebSocket and Push
     * lists.
     */
    private val subscriptions: MutableMap<RtnToastType, List<RtnType>> = ConcurrentHashMap()

    private var activeService: PlaybackSourceStore? = null

    private val pushReceiver = object : PushReceiver() {
        override fun onPushReceived(message: PushMessage) {
            // handle push right away
            val type = message.data?.notificationTypeId
                ?: return

            // The first push-subscribed type whose push typeId matches wins; unmatched ids fall
            // back to RtnType.Generic rather than being dropped.
            val rtnEventType = subscriptions[RtnToastType.Push]?.firstOrNull { rtn -> rtn.pushType?.typeId == type } ?: RtnType.Generic

            val payload = rtnEventType.convertToRtnEvent(message)
                ?.toPayload(RtnToastType.Push)
                ?: return

            // Icon and Image2 payloads add one to new matches without messages, Button2 adds one
            // to new matches with messages, and other payloads leave counts alone.
            when (payload) {
                is RtnNotification.Icon,
                is RtnNotification.Image2,
                -> countsProvider.updateCounts { currentCounts ->
                    currentCounts.copy(newMatchesWithoutMessages = currentCounts.getNewMatchesWithoutMessages() + 1)
                }

                is RtnNotification.Button2 -> {
                    countsProvider.updateCounts { currentCounts ->
                        currentCounts.copy(newMatchesWithMessages = currentCounts.getNewMatchesWithMessages() + 1)
                    }
                }

                else -> {}
            }

            // onPushReceived is not suspending, so the emit is launched on the IO scope instead of
            // called directly.
            FlowUpdater.launchEmit(notificationFlow, scopeManager.ioScope, payload)
        }
    }

    fun getNotifications() = notifyFlow

    fun initSubscriptions() {
        // Runs once per instance: later calls keep whatever scheduleRetry has since moved from
        // WebSocket to Push.
        if (subscriptions.isNotEmpty()) {
            return
        }

        val webSocketList = AppBehaviorAccessor.appBehavior.enabledRtnTypes
        subscriptions[RtnToastType.WebSocket] = webSocketList

        // Push gets every type that has a push mapping and is not already served by the websocket,
        // so no type is delivered twice.
        val pushList = RtnType.values().filter { rtn ->
            rtn.pushType != null && !webSocketList.contains(rtn)
        }
        subscriptions[RtnToastType.Push] = pushList
    }

    fun start(context: Context) = startIfLoggedIn(context)

    fun startIfLoggedIn(
        context: Context,
    ) {
        val session = sessionManager.state
        // The session value is cast straight to UserCredentials; a blank userId means nothing is
        // started.
        val creds = session.value as UserCredentials

        if (creds.userId.isBlank()) {
            return
        }

        initSubscriptions()
        registerPushReceiver()
        collectRtnEvents(context)
    }

    private suspend fun connectService(context: Context): Flow<RtnState>? {
        val environment = DevSettings.getDefaultEnvironment().rtnUrl
        val eventTypes = subscriptions[RtnToastType.WebSocket]
            ?.map { rtn -> rtn.rtnKey }
            .orEmpty()

        if (eventTypes.isEmpty()) {
            // At this point, the RTN types for websockets were dynamically changed to empty
            return null
        }
        // The keys are appended to the environment URL as repeated parameters, e.g. keys a and b
        // give environment + "eventType=a&eventType=b".
        val rtnUrl = environment + eventTypes.joinToString("&") { "eventType=$it" }

        rtnSource = RtnToastType.WebSocket

        // The store is kept in activeService so stop can reach it; a missing WebSocket entry
        // leaves it null and the method returns null.
        activeService = services[RtnToastType.WebSocket]?.apply { isPlayable(rtnUrl) }

        return activeService?.sourceFlow()
    }

    /** The app moving to [state] (an account being deleted): the realtime connection ends with it. */
    fun handleAppState(state: AppState) = stop(state)

    /** A request the member made failed: they are told so. */
    fun showError(context: Context) {
        android.widget.Toast.makeText(context, "Something went wrong. Please try again.", android.widget.Toast.LENGTH_SHORT).show()
    }

    fun stop(source: AppState) {
        activeService?.attachSource(source)
        activeService = null

        rtnJob?.cancel()
        retryJob?.cancel()
        // Restores the full budget so a later start is not limited by failures from this run.
        webSocketRemainingRetries = DEFAULT_MAX_RETRIES

        broadcastManager.unregisterReceiver(pushReceiver)
    }

    private fun collectRtnEvents(context: Context) {
        // Only the application context is captured by the long-lived coroutines and the retry
        // path.
        val applicationContext = context.applicationContext

        // Cancelling any earlier job keeps a single collector per connection, including when a
        // retry reconnects.
        rtnJob?.cancel()
        rtnJob = null
        rtnJob = scopeManager.ioScope.launch {
            val flow = connectService(applicationContext)

            // A null flow, for example once the websocket list has been emptied, means the job
            // ends without collecting.
            flow?.collect { rtnState ->
                when (rtnState) {
                    is RtnState.Open -> onOpen(rtnState)
                    is RtnState.Rejected -> onRejected(rtnState, applicationContext)
                    is RtnState.Error -> onError(rtnState, applicationContext)
                    else -> {}
                }
            }
        }
    }

    private var webSocketRemainingRetries = DEFAULT_MAX_RETRIES

    // Schedules another retry 30 seconds from the retry job
    fun scheduleRetry(context: Context) {
        // At most one retry runs at a time; a second failure during the 30-second wait is ignored.
        if (retryJob != null && retryJob?.isActive == true) {
            return
        }

        retryJob = scopeManager.ioScope.launch {
            if (webSocketRemainingRetries <= 0) {
                // Move all websockets to push for the session
                val webSockets = subscriptions[RtnToastType.WebSocket].orEmpty()
                // Existing push types are kept after the moved websocket types; once WebSocket is
                // empty, connectService returns null on any later connect.
                val newPush = mutableListOf<RtnType>().also {
                    it.addAll(webSockets)
                    it.addAll(subscriptions[RtnToastType.Push].orEmpty())
                }

                subscriptions[RtnToastType.Push] = newPush
                subscriptions[RtnToastType.WebSocket] = emptyList()
            } else {
                // The budget is decremented before the wait, so a stop during the delay cancels
                // the job but still restores the budget to the full count.
                webSocketRemainingRetries -= 1

                delay(THIRTY_SECONDS)
                collectRtnEvents(context)
            }
        }
    }

    private suspend fun onOpen(rtnState: RtnState.Open) {
        val message = rtnState.message
        if (rtnState.message == null) {
            Logger.info("RtnManager", "Service Opened")
        }

        if (message != null) {
            Logger.info("RtnManager", "Message Received")
            // Websocket messages are tagged with rtnSource, which connectService set to WebSocket
            // before the flow existed.
            val result = message.toPayload(rtnSource)

            notificationFlow.emit(result)
        }
    }

    private fun onRejected(rtnState: RtnState.Rejected, context: Context) {
        // Only this exact reason string triggers a reconnect; any other rejection is logged and
        // the connection is not retried.
        if (rtnState.reason == WEBSOCKET_FAIL_TRY_AGAIN) {
            scheduleRetry(context)
            return
        }

        Logger.info("RtnManager", "RtnService Closed Reason: ${rtnState.reason}")
    }

    private fun onError(rtnError: RtnState.Error, context: Context) {
        // Only WEBSOCKET_FAILURE retries; other errors are logged with their throwable and left
        // alone.
        if (rtnError.reason == WEBSOCKET_FAILURE) {
            Logger.error(
                "RtnManager",
                rtnError.t,
                "Websocket Failed, Trying again in 30 seconds",
            )

            scheduleRetry(context)
            return
        }

        Logger.error("RtnManager", rtnError.t, "Rtn Connect Failed")
    }

    fun registerPushReceiver() {
        // Unregistering first keeps repeated starts from registering the same receiver twice.
        broadcastManager.unregisterReceiver(pushReceiver)
        broadcastManager.registerReceiver(
            pushReceiver,
            IntentFilter(RtnManager.PUSH_RECEIVED_WHILE_APP_OPEN),
        )
    }
}
