/*
 * Runs a once-per-second countdown to a drawer's expiry, publishing the remaining time as text and
 * dismissing the drawer at zero. A single countdown job is held; starting another, cancelCountdown
 * or clearing the ViewModel cancels it.
 */
package com.aa.swipe.chivalrymode.drawer.viewmodel

import androidx.lifecycle.viewModelScope
import com.aa.swipe.chivalrymode.drawer.model.DramerenModeCommand
import com.aa.swipe.chivalrymode.drawer.model.DramerenModeDrawerState
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class DramerenModeDrawerViewModel : MviViewModel<DramerenModeDrawerState>(initialState = DramerenModeDrawerState.Loading) {

    private var countdownJob: Job? = null
    /**
     * Clock for millisUntilExpiry; nowSeconds reads the system clock directly.
     */
    private var currentTimeProvider: () -> Long = System::currentTimeMillis

    override suspend fun handleAction(action: MviAction) {
        // No actions are handled by this ViewModel
    }

    override fun onCleared() {
        countdownJob?.cancel()
        super.onCleared()
    }

    fun cancelCountdown() {
        countdownJob?.cancel()
    }

    fun nowSeconds(): Long = System.currentTimeMillis() / MILLIS_PER_SECOND

    /**
     * Example: expiresAtSec 100 with the clock at 99_500 ms gives 500; a deadline already passed
     * gives 0, never a negative value.
     */
    fun millisUntilExpiry(expiresAtSec: Long): Long {
        val expiresAtMillis = expiresAtSec * MILLIS_PER_SECOND
        val remaining = expiresAtMillis - currentTimeProvider()
        return remaining.coerceAtLeast(0L)
    }

    /**
     * Partial seconds are dropped and hours do not wrap at 24, so 3_725_400 ms gives 1h 2m 5s.
     */
    fun formatRemaining(remainingMillis: Long): String {
        val totalSeconds = remainingMillis / MILLIS_PER_SECOND
        val hours = totalSeconds / SECONDS_PER_HOUR
        val minutes = (totalSeconds % SECONDS_PER_HOUR) / SECONDS_PER_MINUTE
        val seconds = totalSeconds % SECONDS_PER_MINUTE
        return "${hours}h ${minutes}m ${seconds}s"
    }

    fun startCountdown(state: DramerenModeDrawerState.RespondTo) {
        // The previous countdown is cancelled even when this state has no expiry and the method
        // returns early.
        countdownJob?.cancel()
        var expiresAtSec = state.expiresAtSec ?: return
        // The state's expiry is counted from now; turn it into epoch seconds
        expiresAtSec += nowSeconds()
        countdownJob = viewModelScope.launch {
            while (isActive) {
                val remainingMillis = millisUntilExpiry(expiresAtSec)
                val remainingText = formatRemaining(remainingMillis)
                // Each tick copies the state passed in, so only formattedCountdownText changes
                // between ticks.
                updateState(state.copy(formattedCountdownText = remainingText))

                // The zero tick is still published as 0h 0m 0s before DismissDrawer is dispatched.
                if (remainingMillis <= 0L) {
                    dispatchCommand(DramerenModeCommand.DismissDrawer)
                    break
                }
                delay(COUNTDOWN_INTERVAL_MILLIS)
            }
        }
    }

    companion object {
        private const val MILLIS_PER_SECOND = 1000L
        private const val SECONDS_PER_HOUR = 3600L
        private const val SECONDS_PER_MINUTE = 60L
        private const val COUNTDOWN_INTERVAL_MILLIS = 1000L
    }
}
