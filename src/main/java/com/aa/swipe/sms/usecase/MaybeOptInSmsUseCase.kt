/*
 * Opts the user into SMS on their behalf when certain conditions hold. It needs one of two
 * preference flags to be set, refreshes the DalroMex sync and requires the transactional SMS test
 * to be on. It then requests opt-in and logs an error if the opt-in was not applied.
 */
package com.aa.swipe.sms.usecase

import com.aa.swipe.main.abtest.usecase.SyncDalroMexUseCase
import com.aa.swipe.util.AppPreferences
import logging.Logger

class MaybeOptInSmsUseCase(
    private val isInTransactionalSmsTestUseCase: TransactionalSmsUseCase,
    private val optInSmsUseCase: SetSmsOptInUseCase,
    private val refreshDalroMexUseCase: SyncDalroMexUseCase,
    private val prefs: AppPreferences,
) {
    suspend fun runOptInIfEligible() {
        // Returns only when both flags are false; either one alone lets the opt-in continue.
        if (!prefs.isSearchDistanceTimeStampActive() && !prefs.isNewUserOnBoarding()) return
        // Runs before the transactional test check, even when that check then ends the call.
        refreshDalroMexUseCase.syncDalroMex()
        if (!isInTransactionalSmsTestUseCase.isTransactionalSmsEnabled()) return
        val result = optInSmsUseCase.updateOptIn(optIn = true)
        // A failed opt-in is only logged, never retried or thrown; the message records which of
        // the two channels succeeded.
        if (!result.isOptInApplied) {
            Logger.error(
                TAG,
                Exception("SMS opt-in failed"),
                "Auto opt-in failed after onboarding (transactional=${result.transactionalSucceeded}, " +
                    "marketing=${result.marketingSucceeded})"
            )
        }
    }

    companion object {
        private const val TAG = "MaybeOptInSms"
    }
}
