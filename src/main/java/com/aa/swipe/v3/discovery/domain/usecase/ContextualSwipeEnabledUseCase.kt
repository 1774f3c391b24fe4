/*
 * Returns true only when the contextual swipe preference and the ContextualSwipe feature flag are
 * both on, reading them on every call.
 */
package com.aa.swipe.v3.discovery.domain.usecase

import com.app.swipe.main.AppPreferences
import app.featureflags.FeatureFlags

class ContextualSwipeEnabledUseCase(
    private val appConfiguration: AppPreferences,
) : DeckFilterCheck {
    override operator fun invoke(): Boolean = appConfiguration.contextualSwipeEnabled.value && FeatureFlags.ContextualSwipe.isEnabled()
}
