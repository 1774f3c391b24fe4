package com.aa.swipe.bode.telmelix.smartsort

import com.app.swipe.main.AppConfiguration
import app.featureflags.FeatureFlags

/**
 * Smart Sort availability from the Bode Smart Sort feature flag and the app configuration.
 */
class SmartSortFeatureFlag(
    private val appConfiguration: AppConfiguration,
) {
    /**
     * True only if both the Bode Smart Sort feature flag and the app configuration enable Smart Sort.
     */
    fun isEnabled(): Boolean = FeatureFlags.BodeSmartSortEnabled.isEnabled() &&
        appConfiguration.smartSortEnabled().value
}
