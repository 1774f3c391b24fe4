/*
 * Reports the interstitial as eligible until both the intro and its sizzle reel are marked shown.
 */
package com.aa.swipe.v3.interstitial.domain

import com.aa.swipe.util.AppPreferences

class PrefsInterstitialCondition(
    private val prefs: AppPreferences,
) : InterstitialEligibilityChecker {

    override suspend fun isInterstitialEligible(): Boolean {
        return !prefs.isPhoenixIntroShown() || !prefs.isPhoenixIntroSizzleReelShown()
    }
}
