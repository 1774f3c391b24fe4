package com.app.swipe.settings

import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

/**
 * Waits for the pending event tracking work of the activity's event tracking manager,
 * ignoring failures, then invokes the provided callback.
 */
class EventTrackingLoader(
    private val settingsActivity: SettingsActivity,
    private val callback: suspend () -> Unit
) {
    suspend fun load() {
        // Phase 1: Await pending events, ignoring failures
        runCatching {
            // awaitAll fails on the first failed event, and runCatching drops that failure so the
            // job wait below still runs.
            settingsActivity.eventTrackingManager.getEvents().awaitAll()
        }
        // Phase 2: Wait for tracking job to complete, ignoring failures
        runCatching {
            settingsActivity.eventTrackingManager.getJob().join()
        }
        // Phase 3: Notify completion in the scope manager's context
        withContext(settingsActivity.scopeManager.getMainContext()) {
            callback()
        }
    }
}
