/*
 * Gets the session store from RouteEntryPoint and leaves the tracking to a helper. The helper
 * returns a no-op pause/dispose result.
 */
package com.aa.swipe.v3.navigation

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import com.elvodex.network.id.SessionStore
import com.elvodex.util.AnalyticsTracker

/**
 * Logs an analytics screen view each time the host lifecycle resumes.
 */
@androidx.compose.runtime.Composable
public fun ScreenViewedEffect(
    screen: String,
    section: String? = null
) {
    val identityRepo = rememberRouteEntryPoint().identityRepo
    // Keyed on screen and section, so changing either re-runs the effect and logs again while
    // resumed.
    LifecycleResumeEffect(screen, section) {
        trackScreenView(identityRepo, screen, section, this)
    }
}

private fun trackScreenView(
    identityRepo: SessionStore,
    screen: String,
    section: String?,
    scope: LifecycleResumePauseEffectScope,
): LifecyclePauseOrDisposeEffectResult {
    // The user ID is read at each resume rather than at composition, so it matches the session at
    // that moment.
    AnalyticsTracker.trackScreenView(identityRepo.getUserId(), screen, section)
    return NoOpDisposeEffect(scope)
}
