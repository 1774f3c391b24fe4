package com.app.swipe.main

import kotlinx.coroutines.flow.StateFlow

/**
 * The loaded configuration (AppPreferences) as the streaks use cases read it: settings as
 * getter calls, and a wait for the configuration to have loaded.
 */
class AppConfig(private val prefs: AppPreferences) {

    fun streaksEnabled(): StateFlow<Boolean> = prefs.streaksEnabled

    /** Suspends until the configuration has loaded, then hands back [flow]. */
    suspend fun <T> awaitLoaded(flow: StateFlow<T>): StateFlow<T> = with(prefs) { flow.awaitLoaded() }
}
