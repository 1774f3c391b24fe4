package com.aa.swipe.sms.usecase

import abtest.AbTest
import com.elvodex.network.id.SessionStore
import app.featureflags.FeatureFlags

/**
 * Determines whether SMS auto-advance should be shown for a given user.
 *
 * Returns true when the global kill-switch flag is ON and the user is bucketed in the AB test.
 */
class SmsAutoAdvanceEnabledUseCase(
    private val userIdProvider: SessionStore
) : SmsAutoAdvanceUseCase {

    /**
     * Uses the same SmsAutoAdvance test as the phone reassurance check; only the gating flag
     * differs.
     */
    override operator fun invoke(): Boolean =
        FeatureFlags.SmsAutoAdvanceEnabled.isEnabled() &&
            AbTest.SmsAutoAdvance.isEnabledFor(userIdProvider.getUserId())
}
