/*
 * True only when the RiveBoost feature flag is enabled and the Rive A/B test includes the
 * session's user ID.
 */
package com.app.swipe.boost.domain

import abtest.AbTest
import com.elvodex.network.id.SessionStore
import app.featureflags.FeatureFlags

class RiveBoostChecker(
    private val userIdProvider: SessionStore
) {
    fun isRiveBoostActive(): Boolean {
        // Because && short-circuits, the user ID is not read while the flag is off.
        return (FeatureFlags.RiveBoost.isEnabled() && AbTest.Rive.isEnabledFor(userIdProvider.getUserId()))
    }
}
