package app.messaging2

import app.chat.ChatEnablement
import app.chat.ChatEvent
import app.chat.ChatEventSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

/**
 * Keeps the transport aligned with visibility, settings, and authentication.
 */
class AutoConnectController(
    private val controller: ChatEnablement,
    private val repository: ChatEventSource,
    private val coordinator: RtnCoordinator,
    applicationScope: CoroutineScope,
) {
    // Child of the application scope, so one failing job does not cancel the others
    private val scope = CoroutineScope(
        applicationScope.coroutineContext + SupervisorJob(applicationScope.coroutineContext.job)
    )
    private val screenVisible = MutableStateFlow(false)
    private val authenticated = MutableStateFlow(true)

    init {
        scope.launch {
            // combine emits nothing until all three sources have a value. Nothing in this class
            // sets authenticated, so it starts true; RtnCoordinator.connect skips a blank user id.
            combine(controller.isEnabled(), screenVisible, authenticated) { enabled, visible, isAuthed ->
                shouldConnect(enabled, visible, isAuthed)
            }
                .distinctUntilChanged()
                .debounce(150)
                .collect(::dispatchDesiredState)
        }
    }

    val state: Flow<ChatEvent> = repository.events()

    private fun shouldConnect(
        enabled: Boolean,
        visible: Boolean,
        isAuthed: Boolean
    ): Boolean = when {
        // Authentication overrides everything: when unauthenticated the result is false even if
        // enabled and visible.
        !isAuthed -> false
        // Once authenticated, either the enabled setting or a visible screen is enough to connect.
        enabled -> true
        visible -> true
        else -> false
    }

    /**
     * Runs once for each settled change of the desired state.
     */
    private fun dispatchDesiredState(shouldConnect: Boolean) {
        if (shouldConnect) {
            coordinator.reconnectNow()
        } else {
            coordinator.stop()
        }
    }

    fun showScreen() {
        screenVisible.value = true
    }

    fun hideScreen() {
        screenVisible.value = false
    }

    companion object
}
