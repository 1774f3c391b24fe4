package com.aa.swipe.v3.discovery.domain.usecase.ads

import com.aa.swipe.core.configuration.AppBehaviorAccessor
import app.featureflags.FeatureFlags

/**
 * Combines remote config, feature flags and member status into one gate for Discovery ads.
 */
class AdsEnabledCheck(
    private val isAdsEnabledForMember: AdsEnabledForMember,
) {
    fun shouldShowAds(): Boolean {
        // First check dynamic config to prevent ads in the app
        if (!AppBehaviorAccessor.appBehavior.showAdBanner) {
            return false
        }

        // Then check the feature flag is enabled OR that the member allows ads, and that discovery ads are on
        return (FeatureFlags.AdsEnabled.isEnabled() || isAdsEnabledForMember.areAdsEnabled()) &&
            FeatureFlags.PhoenixDiscoveryAds.isEnabled()
    }
}
