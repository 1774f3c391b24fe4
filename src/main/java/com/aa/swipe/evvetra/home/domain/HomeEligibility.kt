package com.aa.swipe.evvetra.home.domain

import com.app.swipe.main.AppPreferences
import com.aa.swipe.evvetra.feature.presentation.home.domain.HomeProfileRepository
import app.featureflags.FeatureFlags
import app.result.ApiResult

class HomeEligibility internal constructor(
    private val homeRepo: HomeProfileRepository,
    private val appConfiguration: AppPreferences,
) {
    /**
     * False when the feature flag or evveTraEnabled is off, on any non-success result, or when the
     * body is null; otherwise the ban flag.
     */
    suspend fun isEligible(): Boolean {
        // Local checks come first, so no profile fetch happens while disabled.
        if (!FeatureFlags.EvveTra.isEnabled()) {
            return false
        }

        if (!appConfiguration.evveTraEnabled.value) {
            return false
        }

        // Ban status from the profile info
        return when (val result = homeRepo.fetchProfileInfo()) {
            is ApiResult.Success -> result.body?.isBanned ?: false
            else -> false
        }
    }
}
