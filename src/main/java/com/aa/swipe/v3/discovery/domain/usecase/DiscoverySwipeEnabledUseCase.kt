/*
 * Returns true only when the DiscoverySwipeEnabled feature flag and the discovery swipe preference
 * are both on; the flag is checked first, and the preference is read only if it passes.
 */
package com.aa.swipe.v3.discovery.domain.usecase

import com.app.swipe.main.AppPreferences
import app.featureflags.FeatureFlags

class DiscoverySwipeEnabledUseCase(
    private val appConfiguration: AppPreferences,
) : SwipeEligibilityCheck {
    override operator fun invoke(): Boolean =
        FeatureFlags.DiscoverySwipeEnabled.isEnabled() && appConfiguration.discoverySwipeEnabled.value
}
