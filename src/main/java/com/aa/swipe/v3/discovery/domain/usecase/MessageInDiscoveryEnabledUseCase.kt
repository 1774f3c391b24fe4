/*
 * Turns on messaging in discovery when either injected swipe check passes and both the
 * MessageInDiscoveryEnabled flag and its preference are on; if neither check passes, the flag and
 * preference are never read.
 */
package com.aa.swipe.v3.discovery.domain.usecase

import com.app.swipe.main.AppPreferences
import app.featureflags.FeatureFlags

class MessageInDiscoveryEnabledUseCase(
    private val appConfiguration: AppPreferences,
    private val isDiscoverySwipeEnabled: SwipeEligibilityCheck,
    private val isSimplfiedSwipingV2Enabled: PremiumAccessCheck,
) : ProfileVisibilityCheck {
    override operator fun invoke(): Boolean =
        (isDiscoverySwipeEnabled() || isSimplfiedSwipingV2Enabled()) &&
            FeatureFlags.MessageInDiscoveryEnabled.isEnabled() &&
            appConfiguration.messageInDiscoveryEnabled.value
}
