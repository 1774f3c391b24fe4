/*
 * Decides whether the push opt-in interstitial should show. It should only when notification
 * permission is missing, the push opt-in flag is on and the interstitial hasn't been shown before.
 */
package com.aa.swipe.v3.interstitial.domain

import com.aa.swipe.util.AppPreferences
import com.elvodex.util.FeatureFlagHelper

class NotifyPermissionCondition(
    private val featureFlagHelper: FeatureFlagHelper,
    private val prefs: AppPreferences,
) : NotificationPermissionHandler {

    override suspend fun handleNotificationPermission(notifyPermissionGranted: Boolean): Boolean {
        val isFeatureFlagEnabled = featureFlagHelper.isPushOptInEnabled()
        return !notifyPermissionGranted && isFeatureFlagEnabled && !prefs.isPushOptInInterstitialShown()
    }
}
