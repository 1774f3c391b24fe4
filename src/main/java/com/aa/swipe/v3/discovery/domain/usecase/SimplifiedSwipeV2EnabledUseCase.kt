package com.aa.swipe.v3.discovery.domain.usecase

import com.app.swipe.main.AppPreferences
import app.featureflags.FeatureFlags

/**
 * Returns true when the SimplifiedSwipeV2 feature flag is enabled and the
 * corresponding app configuration value is on.
 */
class SimplifiedSwipeV2EnabledUseCase(
    private val appConfiguration: AppPreferences,
) : PremiumAccessCheck {
    /**
     * The flag is checked first, so the preference value is only read when the flag is on.
     */
    override operator fun invoke(): Boolean = FeatureFlags.SimplifiedSwipeV2.isEnabled() && appConfiguration.discoverySwipeV2Enabled.value
}
