/*
 * Decides whether the community opt-in onboarding should be shown by combining stored preference
 * values with a live lookup of the user's groups. The cheap preference checks run first, so the
 * repository call is skipped when they already rule the onboarding out.
 */
package com.aa.swipe.evvetra.onboarding.domain

import com.aa.swipe.evvetra.feature.presentation.calvimex.domain.CalviMexRepository
import com.aa.swipe.util.AppPreferences
import app.result.ApiResult

class OnboardingEligibility(
    private val prefs: AppPreferences,
    private val calviMexRepository: CalviMexRepository,
) {
    suspend fun hasDiscoverGroups(): Boolean {
        val result = calviMexRepository.loadMyGroups()
        // Any non-success result counts as having no groups, so a failed load does not block the
        // onboarding.
        val groups = (result as? ApiResult.Success)?.body
        return groups?.isNotEmpty() == true
    }

    // Shown once onboarding is done, the interstitial hasn't been seen and the user has no groups,
    // after enough sessions or enough days have passed.
    suspend fun shouldShowOnboarding(): Boolean {
        val completedAt = prefs.getCommunityOptInOnboardingCompletedAt()
        // A stored time of zero means onboarding was never completed.
        if (completedAt == 0L) return false
        if (prefs.isCommunityOptInInterstitialShown()) return false

        if (hasDiscoverGroups()) return false

        val sessionCount = prefs.getCommunityOptInSessionCount()
        // Integer division rounds down, so 6.9 elapsed days becomes 6 and the time trigger needs
        // seven full days.
        val daysSinceComplete = (System.currentTimeMillis() - completedAt) / MILLIS_PER_DAY
        val sessionTriggerMet = sessionCount >= REQUIRED_SESSION_COUNT
        val timeTriggerMet = daysSinceComplete >= FALLBACK_DAYS_THRESHOLD

        return sessionTriggerMet || timeTriggerMet
    }

    companion object {
        private const val REQUIRED_SESSION_COUNT = 3
        private const val FALLBACK_DAYS_THRESHOLD = 7
        private const val MILLIS_PER_DAY = 86_400_000L
    }
}
