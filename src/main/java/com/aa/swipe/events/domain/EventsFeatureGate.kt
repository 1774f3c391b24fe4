/*
 * Events are on only when the feature flag and the stored preference are both true. The && skips
 * reading the preference when the flag is off.
 */
package com.aa.swipe.events.domain

import com.app.swipe.main.AppPreferences
import app.featureflags.FeatureFlags

class EventsFeatureGate(
    private val appConfiguration: AppPreferences,
) {
    fun isEventsEnabled(): Boolean {
        return FeatureFlags.EventsEnabled.isEnabled() &&
            appConfiguration.eventsEnabled.value
    }
}
