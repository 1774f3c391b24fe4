/*
 * Decides whether the email verification prompt should appear, with cheap local checks before any
 * network call. The feature flag, the stored completed flag, the presentation count and
 * canShowPrompt each return false early, so the repository is only called when all of them pass.
 * The server's requirement on the first returned item then sets the skippable preference and
 * decides the answer.
 */
package com.aa.swipe.v3.onboarding.domain.usecase

import emailverification.EmailVerificationRepo

import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.network.domains.emailVerification.model.EmailVerificationRequirement
import com.aa.swipe.util.AppPreferences

import app.featureflags.FeatureFlags

import analytics.AnalyticsEventBuilder

class EmailVerificationUseCase(
    private val emailVerificationRepo: EmailVerificationRepo,
    private val eventTrackingManager: EventTrackingManager,
    private val prefs: AppPreferences,
) : EligibilityUseCase {

    override suspend fun checkEligibility(): Boolean {
        if (!FeatureFlags.EmailVerification.isEnabled()) {
            return false
        }

        // 1. hasVerifiedEmail
        if (prefs.isEmailVerificationCompleted) {
            return false
        }

        // 2. presentationCount < MAX_PRESENTATIONS
        if (prefs.getEmailVerificationCount() >= MAX_PRESENTATIONS) {
            return false
        }

        // 3. canShowPrompt()
        if (!canShowPrompt()) {
            return false
        }

        // 4. API call
        val response = emailVerificationRepo.getEmailVerificationStatus()
        val body = response.body()
        // A failed or empty response is tracked as an analytics event and counts as not eligible.
        if (!response.isSuccessful || body == null) {
            eventTrackingManager.trackEvent(
                AnalyticsEventBuilder()
                    .withName("EMAIL_VERIFY_API_RESULT_FAILED")
                    .build(),
            )
            return false
        }

        // Only the first item is read. An empty list or a missing requirement returns false
        // without touching the skippable preference.
        val verificationRequirement = body.items
            ?.firstOrNull()
            ?.verificationRequirement
            ?: return false

        // This is stored before returning, so a REQUIRED result also saves skippable as false.
        prefs.setEmailVerificationSkippable(verificationRequirement == EmailVerificationRequirement.OPTIONAL)
        return verificationRequirement == EmailVerificationRequirement.OPTIONAL ||
            verificationRequirement == EmailVerificationRequirement.REQUIRED
    }

    /**
     * Whether the verification prompt may be shown for the current user.
     */
    fun canShowPrompt(): Boolean = prefs.isSearchDistanceTimeStampActive() || (
        prefs.isNewUserOnBoarding() &&
            !prefs.isGoogleAuthenticated()
        )

    companion object {
        const val MAX_PRESENTATIONS = 2
    }
}
