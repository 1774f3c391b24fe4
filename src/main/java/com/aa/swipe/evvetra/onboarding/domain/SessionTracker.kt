/*
 * Counts app sessions toward the onboarding session trigger, but only after onboarding has
 * completed and before the interstitial has been shown.
 */
package com.aa.swipe.evvetra.onboarding.domain

import com.aa.swipe.util.AppPreferences

class SessionTracker(
    private val prefs: AppPreferences,
) {
    fun recordSession() {
        if (prefs.getCommunityOptInOnboardingCompletedAt() == 0L) return
        if (prefs.isCommunityOptInInterstitialShown()) return
        prefs.setCommunityOptInSessionCount(prefs.getCommunityOptInSessionCount() + 1)
    }
}
