/*
 * Holds two observable flags, new activity and ban status, which are both filled from one
 * profile-info fetch. checkBanStatus launches that fetch on the compute scope and, on success,
 * writes both flows. clearNewActivity resets only the new-activity flag. Both methods do nothing
 * unless the EvveTra feature flag and the evveTraEnabled preference are both on.
 */
package com.aa.swipe.evvetra.home.domain

import com.app.swipe.main.AppPreferences
import com.aa.swipe.evvetra.feature.presentation.home.domain.HomeProfileRepository
import app.featureflags.FeatureFlags
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.result.ApiResult
import app.coroutine.scope.CoroutineScopeProvider

class HomeStateHolder internal constructor(
    private val scope: CoroutineScopeProvider,
    private val homeRepo: HomeProfileRepository,
    private val appConfiguration: AppPreferences
) {

    private val _state = MutableStateFlow(false)
    val newActivityState: StateFlow<Boolean> = _state.asStateFlow()

    /**
     * Null until the first successful fetch, so observers can tell an unknown status from not
     * banned.
     */
    private val _isBanned = MutableStateFlow<Boolean?>(null)
    val isBannedState: StateFlow<Boolean?> = _isBanned.asStateFlow()

    fun clearNewActivity() {
        if (!FeatureFlags.EvveTra.isEnabled() || !appConfiguration.evveTraEnabled.value) {
            return
        }
        _state.value = false
    }

    fun checkBanStatus() {
        if (!FeatureFlags.EvveTra.isEnabled() || !appConfiguration.evveTraEnabled.value) {
            return
        }

        // Returns at once and the flows update later. A non-success result leaves both flows at
        // their previous values.
        scope.computeScope.launch {
            val result = homeRepo.fetchProfileInfo()
            // Ban check and new activities happen in same call, so
            // sync state when a successful response
            if (result is ApiResult.Success) {
                val info = result.body
                _state.value = info.hasNewActivity
                _isBanned.value = info.isBanned
            }
        }
    }
}
