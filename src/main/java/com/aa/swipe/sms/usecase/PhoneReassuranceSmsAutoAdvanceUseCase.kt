package com.aa.swipe.sms.usecase

import abtest.AbTest
import com.elvodex.network.id.SessionStore
import app.featureflags.FeatureFlags

/**
 * Determines whether the combined phone reassurance + SMS auto-advance walkthrough is enabled
 * for the current user.
 *
 * Returns true when the phone reassurance flag is ON and the user is bucketed in the
 * SMS auto-advance AB test.
 */
class PhoneReassuranceSmsAutoAdvanceUseCase(
    private val userIdProvider: SessionStore
) : PhoneReassuranceUseCase {

    /**
     * The flag is checked first, and && skips the AB test lookup when the flag is off.
     */
    override operator fun invoke(): Boolean =
        FeatureFlags.PhoneReassuranceEnabled.isEnabled() &&
            AbTest.SmsAutoAdvance.isEnabledFor(userIdProvider.getUserId())
}
