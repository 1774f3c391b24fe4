/*
 * Turns on the profile badge strip when the contextual swipe check or the premium-access check
 * passes and both the DiscoverProfileBadgeStrip flag and the badge-strip preference are on; the
 * flag and preference are read only if one of the checks passes.
 */
package com.aa.swipe.v3.discovery.domain.usecase

import com.app.swipe.main.AppPreferences
import app.featureflags.FeatureFlags

class ProfileBadgeStripEnabledUseCase(
    private val isContextualSwipeEnabledUseCase: DeckFilterCheck,
    private val isSimplfiedSwipingV2EnabledUseCase: PremiumAccessCheck,
    private val appConfiguration: AppPreferences,
) : ExposureCheck {
    override operator fun invoke(): Boolean =
        (isContextualSwipeEnabledUseCase() || isSimplfiedSwipingV2EnabledUseCase()) &&
            FeatureFlags.DiscoverProfileBadgeStrip.isEnabled() &&
            appConfiguration.isBadgeStripEnabled.value
}
