/*
 * Decides whether advanced filters can be used, by combining an app preference switch with a
 * membership feature check on MemberBalanceManager.
 */
package com.aa.swipe.advancedfilters.domain

import com.app.swipe.main.AppPreferences
import com.app.swipe.main.MemberBalanceManager
import com.app.swipe.main.MemberFeature

class AdvancedFiltersAccessUseCase(
    private val appConfiguration: AppPreferences,
    private val memberManager: MemberBalanceManager,
) {
    fun isAdvancedFiltersEnabled(): Boolean {
        return appConfiguration.isAdvancedFiltersEnabled.value
    }

    suspend fun isAdvancedFiltersAvailable(): Boolean {
        // The && stops early, so membership is never queried while the preference is off.
        return isAdvancedFiltersEnabled() && hasAdvancedFiltersMembership()
    }

    fun hasAdvancedFiltersMembership(): Boolean {
        return memberManager.isFeatureEnabled(MemberFeature.AdvancedFilters)
    }
}
