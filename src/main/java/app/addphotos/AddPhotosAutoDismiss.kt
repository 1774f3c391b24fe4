/*
 * Tracks touch and scroll activity so that auto scroll turns back on only after the user has been
 * idle for a while. Touch-down, scroll start and the end of auto scroll each cancel any pending
 * timer and switch auto scroll off. Touch-up and scroll stop start a two-second timer, but only
 * when no touch, no scroll and no reached end is recorded. reset turns auto scroll back on right
 * away, and clear cancels the scope, so no timer can fire after it.
 */
package app.addphotos

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AddPhotosAutoDismiss : TelmeLixAutoScrollController {
    private var dismissJob: Job? = null
    /**
     * Timers run on the main dispatcher, so their state updates happen on the same thread as the
     * touch and scroll callbacks.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    override val state = MutableStateFlow(TelmeLixAutoScrollState())

    override fun setScrollInProgress(inProgress: Boolean) {
        if (inProgress) {
            cancelDismissTimer()
            state.update { it.copy(scrollInProgress = true, autoScrollEnabled = false) }
        } else {
            state.update { it.copy(scrollInProgress = false) }
            scheduleDismissIfIdle()
        }
    }

    override fun onUserTouchDown() {
        cancelDismissTimer()
        state.update { it.copy(userTouching = true, autoScrollEnabled = false) }
    }

    override fun onUserTouchUp() {
        state.update { it.copy(userTouching = false) }
        scheduleDismissIfIdle()
    }

    override fun onAutoScrollEnded() {
        cancelDismissTimer()
        state.update { it.copy(reachedEnd = true, autoScrollEnabled = false) }
    }

    override fun reset() {
        // reset does nothing unless the end was reached, so it never overrides an auto scroll that
        // a touch or scroll switched off.
        if (state.value.reachedEnd) {
            cancelDismissTimer()
            state.update { it.copy(reachedEnd = false, autoScrollEnabled = true) }
        }
    }

    override fun clear() {
        cancelDismissTimer()
        // Once the scope is cancelled, any later launch from it is cancelled at once, so a delayed
        // enable can no longer happen.
        scope.cancel()
    }

    private fun scheduleDismissIfIdle() {
        val value = state.value
        // Any one of the three flags blocks scheduling. For example, a touch-up while a scroll is
        // still running starts no timer, and the later scroll stop schedules it instead.
        if (value.reachedEnd || value.userTouching || value.scrollInProgress) return
        launchDismissTimer()
    }

    // Re-enables auto scroll after two idle seconds, unless the user interacted in between.
    private fun launchDismissTimer() {
        // Cancelling first keeps at most one pending timer, so each new idle period restarts the
        // full two seconds.
        cancelDismissTimer()
        dismissJob = scope.launch {
            delay(2000L)
            val value = state.value
            // The flags are checked again after the delay, so the timer enables auto scroll only
            // if the user is still idle when it fires.
            if (!value.userTouching && !value.scrollInProgress && !value.reachedEnd) {
                state.update { it.copy(autoScrollEnabled = true) }
            }
        }
    }

    private fun cancelDismissTimer() {
        dismissJob?.cancel()
        dismissJob = null
    }
}
