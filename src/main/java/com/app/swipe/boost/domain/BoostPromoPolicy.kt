/*
 * Decides whether the boost promo may show by running checks in order: the config switch, no
 * active boost, a visible profile, the current hour inside the promo window, and the days since
 * the last stored display. Any failed check returns false at once.
 */
package com.app.swipe.boost.domain

import com.aa.swipe.interstitial.InterstitialManager
import com.app.swipe.main.AppConfiguration
import com.app.swipe.main.MemberBalanceManager
import com.aa.swipe.network.domains.profile.model.ProfileVisibility
import com.aa.swipe.util.AppPreferences

class BoostPromoPolicy(
    private val appConfiguration: AppConfiguration,
    private val memberManager: MemberBalanceManager,
    private val prefs: AppPreferences,
    private val currentHourProvider: () -> Int = {
        java.util.Calendar.getInstance().get(java.util.Calendar.HOUR_OF_DAY)
    }
) {
    fun isPromoEligible(): Boolean {
        // A null value fails this check just as false does.
        if (appConfiguration.boostPromoEnabled().value != true) return false
        if (memberManager.isBoostActive()) return false

        val visible = appConfiguration.profileVisibility().value == ProfileVisibility.Visible
        if (!visible) return false

        val hourNow = currentHourProvider()
        val start = appConfiguration.promoStartTime().value.getHour()
        val end = appConfiguration.promoEndTime().value.getHour()
        // Both ends are included, so a start of 18 and an end of 20 accept 18, 19 and 20. If start
        // is after end, the range is empty and no hour passes.
        val inHappyHour = hourNow in start..end
        if (!inHappyHour) return false

        val happyDisplayed = prefs.getNextHappyHourDisplay()
        val displayedToday = InterstitialManager.daysSince(happyDisplayed)
        // Passes only when daysSince reports at least one day since the stored display.
        val belowFrequency = displayedToday >= 1

        return belowFrequency
    }
}
