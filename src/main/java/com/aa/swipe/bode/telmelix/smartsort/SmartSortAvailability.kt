package com.aa.swipe.bode.telmelix.smartsort

import com.aa.swipe.bode.telmelix.TelmeLixFeatureGate
import com.aa.swipe.util.AppPreferences
import app.coroutine.scope.CoroutineScopeProvider
import kotlinx.coroutines.withContext
import app.telmelix.FeatureToggle

/**
 * Decides whether Smart Sort should be shown.
 *
 * Requires Bode Photo Studio and the Smart Sort feature flag, checks the stored preference
 * on the provided context, and then consults the settings repository.
 */
class SmartSortAvailability(
    private val isSmartSortEnabled: SmartSortFeatureFlag,
    private val smartSortSettingsRepository: FeatureToggle,
    private val shouldUseBodeTelmeLix: TelmeLixFeatureGate,
    private val prefs: AppPreferences,
    private val scope: CoroutineScopeProvider
) {

    suspend fun shouldShowSmartSort(): Boolean {
        // Both gates are checked before any I/O, so a disabled gate never reads preferences or
        // fetches settings.
        if (!shouldUseBodeTelmeLix.isEnabled() || !isSmartSortEnabled.isEnabled()) {
            return false
        }
        // Once the launch drawer has been seen, the result is false without fetching settings.
        if (withContext(scope.ioContext) { prefs.isHasSeenSmartSortLaunchDrawer() }) return false

        val response = smartSortSettingsRepository.fetchEnabled()
        val granted = smartSortSettingsRepository.enabled

        // Shown only when a stored value exists and the fetch returned false.
        return granted != null && !response
    }
}
