/*
 * Binds a live-stream reminder ImageView to four data-binding attributes. The icon shows only
 * while the reminder is on and the live tab is not selected. Selecting the live tab with the
 * reminder on starts the reminder timer.
 */
package com.aa.swipe.tmg.ui

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.aa.swipe.coroutine.CoroutineScopeManager
import com.aa.swipe.tmg.domain.reminder.LiveStreamReminder
import com.aa.swipe.util.setVisibleOrGone
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

@BindingAdapter(
    value = [
        "app:isLiveTabSelected",
        "app:isLiveStreamReminderOn",
        "app:liveStreamReminder",
        "app:scope"
    ]
)
fun ImageView.setLiveStreamReminderToggle(
    isLiveTabSelected: Boolean,
    isLiveStreamReminderOn: Boolean,
    liveStreamReminder: LiveStreamReminder,
    scope: CoroutineScopeManager
) {
    setVisibleOrGone(isLiveStreamReminderOn && !isLiveTabSelected)

    // This runs on every rebind where both flags are true, so the timer start can be requested
    // more than once.
    if (isLiveStreamReminderOn && isLiveTabSelected) {
        scope.io.launch {
            supervisorScope {
                // runCatching discards any exception from starting the timer, so it does not reach
                // the io scope.
                runCatching { liveStreamReminder.startLiveStreamReminderTimer() }
            }
        }
    }
}
