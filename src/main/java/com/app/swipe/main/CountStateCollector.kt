/*
 * Turns each affinity count emission into a notification badge update on the activity.
 */
package com.app.swipe.main

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

class CountStateCollector<T>(
    private val activity: MainActivity
) : FlowCollector<affinity.AffinityCounts> {
    override suspend fun emit(state: affinity.AffinityCounts) {
        // Throws CancellationException once the collecting coroutine is cancelled, so a late value
        // never reaches the activity.
        coroutineContext.ensureActive()
        // Any positive count of new date matches turns the badge on, and zero turns it off.
        activity.updateNotificationBadge(hasNewMatches = state.getNewDateMatches() > 0)
    }
}
