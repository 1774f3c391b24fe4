/*
 * Converts chat events from the bridge's state flow into a nullable banner state flow. The init
 * coroutine subscribes to the bridge only while enabled. showViewState writes the state and
 * schedules a clear through dismissJob, which dismiss and later banners cancel. setConversationId
 * feeds the check in onMessageReceived.
 */
package notification.banner

import app.analytics.EventTracker
import app.chat.ChatEnablement
import app.chat.ChatEvent
import app.messaging2.AutoConnectController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import logging.Logger

/**
 * Holds the current notification banner state and orchestrates showing/hiding it.
 *
 * Single-slot model: only one banner visible at a time, latest event wins (replaces previous).
 * Listens only while the controller is enabled, suppresses banners for the conversation the user is
 * currently viewing, and hides each banner again after four seconds.
 */
internal class BannerManager(
    val controller: ChatEnablement,
    private val eventBridge: AutoConnectController,
    private val trackingRepository: EventTracker,
    applicationScope: CoroutineScope,
) : BannerActions {
    /**
     * A child SupervisorJob of the application scope's job: cancelling the application scope stops
     * this one, while a failure in one launched coroutine does not cancel the others.
     */
    private val scope =
        CoroutineScope(applicationScope.coroutineContext + SupervisorJob(applicationScope.coroutineContext.job))

    private val viewStateFlow = MutableStateFlow<BannerViewState?>(null)
    val viewState: StateFlow<BannerViewState?> = viewStateFlow.asStateFlow()

    private val events = MutableSharedFlow<Any>(extraBufferCapacity = VIEW_STATE_SIZE)
    private val eventFlow = events.asSharedFlow()

    /**
     * Pending auto-clear timer, replaced each time a banner is shown.
     */
    private var dismissJob: Job? = null

    private val conversationIdState = MutableStateFlow<String?>(null)

    /** Sets the conversation currently visible; banners for it are suppressed. */
    override fun setConversationId(conversationId: String?) {
        conversationIdState.value = conversationId
    }

    override fun dismiss() {
        eventBridge.hideScreen()
        // Cancels the pending timer before clearing now, so no timer outlives the dismiss.
        dismissJob?.cancel()
        clearViewState()
    }

    override fun onTapped() {
        eventBridge.showScreen()
    }

    private fun clearViewState() {
        viewStateFlow.value = null
    }

    init {
        scope.launch {
            // collectLatest cancels the inner collect whenever the flag changes; when it is false
            // the block ends without collecting, so nothing is collected until it becomes true
            // again.
            controller.isEnabled().collectLatest { enabled ->
                if (enabled) {
                    eventBridge
                        .state
                        .onEach { Logger.tag("RTN-Typing").log("Manager received domain event: %s".format(it::class.simpleName)) }
                        .filter { it is ChatEvent.MessageReceived }
                        .collect { onMessageReceived(it as ChatEvent.MessageReceived) }
                }
            }
        }
    }

    private fun onMessageReceived(event: ChatEvent.MessageReceived) {
        // With no conversation set (null), this never matches the non-null event id, so every
        // event shows a banner.
        if (conversationIdState.value == event.conversationId) {
            return
        }

        showViewState(
            viewState =
                BannerViewState.create(
                    senderName = event.senderName,
                    senderAvatarUrl = event.senderAvatarUrl,
                    messageText = event.messageText,
                    conversationId = event.conversationId,
                ),
        )
    }

    private fun showViewState(viewState: BannerViewState) {
        // Cancels the previous timer first so an older banner's clear cannot hide this one early.
        dismissJob?.cancel()
        viewStateFlow.value = viewState
        // Fires for every banner shown, including ones that replace a visible banner.
        trackingRepository.onShown(id = "bodemessaging_rtn_viewed")

        dismissJob =
            scope.launch {
                // Example: a banner shown at t=0 and replaced at t=3s is cleared at t=7s.
                delay(4000L)
                clearViewState()
            }
    }

    companion object {
        const val VIEW_STATE_SIZE = 8
    }
}
