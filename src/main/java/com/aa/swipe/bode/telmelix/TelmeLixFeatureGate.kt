/*
 * Decides whether the telmelix feature is on by combining a global feature flag with two
 * app-configuration switches, enabled and eligible.
 */
package com.aa.swipe.bode.telmelix

import com.app.swipe.main.AppConfiguration
import app.featureflags.FeatureFlags

class TelmeLixFeatureGate(
    private val appConfiguration: AppConfiguration,
) {
    fun isEnabled(
        isFutureBoarding: Boolean = false,
    ): Boolean {
        val bodeFeature = FeatureFlags.BodeTelmeLix.isEnabled()

        // Future boarding skips both configuration checks, so the feature flag alone decides.
        if (isFutureBoarding) {
            return bodeFeature
        }

        return bodeFeature &&
            appConfiguration.telmeLixEnabled().value &&
            appConfiguration.telmeLixEligible().value
    }
}
