package com.aa.swipe.valvolix.handler

import android.app.Activity
import app.valvolix.contract.IntentFactory
import app.valvolix.model.VerificationResult
import com.elvodex.valvolix.ValvoLixManager
import com.elvodex.valvolix.VerificationSessionCache
import analytics.AnalyticsDelegate
import logging.Logger

class AgeVerificationHandler(
    private val valvoLixManager: ValvoLixManager,
    private val activityResolver: IntentFactory,
    private val sessionCache: VerificationSessionCache,
    private val analyticsDelegate: AnalyticsDelegate,
) {
    /**
     * Performs age verification check and navigates based on the result.
     * Skipped with [VerificationResult.Allowed] if already verified in this session.
     *
     * Flow:
     * - [VerificationResult.Allowed]: Marks the session as verified.
     * - [VerificationResult.Disallowed] / [VerificationResult.MoreInfoNeeded]: Navigates to the error screen.
     * - [VerificationResult.Error]: Marks the session as verified and lets the user proceed.
     *
     * Returns the result, with [VerificationResult.Error] reported as [VerificationResult.Allowed].
     */
    suspend fun verifyAge(activity: Activity): VerificationResult {
        if (sessionCache.hasVerifiedSuccessfully) {
            Logger.log(TAG, "Already verified in this session - skipping")
            return VerificationResult.Allowed
        }

        analyticsDelegate.trackVerificationStarted()

        return when (val result = valvoLixManager.checkAccess(activity)) {
            VerificationResult.Allowed -> {
                Logger.log(TAG, "User is verified 18+")
                analyticsDelegate.trackVerified()
                sessionCache.markVerified()
                result
            }
            VerificationResult.Disallowed -> {
                Logger.log(TAG, "User is a minor - blocking access")
                navigateAndFinish(activity, result)
                result
            }
            VerificationResult.MoreInfoNeeded -> {
                Logger.log(TAG, "More info needed - showing instructions")
                navigateAndFinish(activity, result)
                result
            }
            is VerificationResult.Error -> {
                Logger.logError(TAG, Throwable(result.errorMessage), "API error (code ${result.errorCode}): ${result.errorMessage} - Allowing proceed")
                analyticsDelegate.trackError()
                sessionCache.markVerified()
                VerificationResult.Allowed
            }
        }
    }

    /**
     * Early persisted-block check for returning users.
     * - Returns [VerificationResult.Allowed] if already verified in this session.
     * - [VerificationResult.Disallowed]: Minor marker still persisted; navigates to the error screen.
     * - Any other persisted result is returned without navigation, deferring to the live check.
     */
    fun checkPersistedBlock(activity: Activity): VerificationResult {
        if (sessionCache.hasVerifiedSuccessfully) {
            Logger.log(TAG, "Already verified in this session - skipping returning-user check")
            return VerificationResult.Allowed
        }

        val result = valvoLixManager.checkCachedAccess()

        if (result == VerificationResult.Disallowed) {
            Logger.log(TAG, "Returning user blocked by persisted minor marker")
            analyticsDelegate.trackBlocked()
            navigateAndFinish(activity, result)
            return result
        }
        Logger.log(TAG, "No persisted minor block - deferring to live check")
        return result
    }

    private fun navigateAndFinish(
        activity: Activity,
        state: VerificationResult,
    ) {
        val intent = activityResolver.createIntent(activity, state)
        activity.startActivity(intent)
        activity.finishAffinity()
    }

    companion object {
        private const val TAG = "AgeVerificationHandler"
    }
}
