package com.aa.swipe.v3.discovery.domain.usecase.ads

import com.app.swipe.main.AppPreferences
import com.app.swipe.main.MemberBalanceManager
import com.app.swipe.main.MemberFeature

/**
 * Encapsulates the ad-display rule: a member sees ads when the app configuration
 * forces them or when they do not have the ad-free feature.
 */
class AdsEnabledForMember(
    private val appConfiguration: AppPreferences,
    private val memberManager: MemberBalanceManager,
) {

    /**
     * Returns `true` when ads should be shown to the current user.
     */
    fun areAdsEnabled(): Boolean = run {
        // The override wins: it shows ads even to AdFree members.
        appConfiguration.displayAds.value || !memberManager.isFeatureEnabled(MemberFeature.AdFree)
    }
}
