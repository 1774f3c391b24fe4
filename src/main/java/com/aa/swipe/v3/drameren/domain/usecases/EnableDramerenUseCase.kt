package com.aa.swipe.v3.drameren.domain.usecases

import attribute.value.SettingKey
import com.aa.swipe.database.settings.manager.UserSettingsManager
import com.aa.swipe.v3.drameren.data.DramerenModeRepository
import com.aa.swipe.util.AppPreferences

/**
 * Use case to enable drameren mode and update local cache.
 */
class EnableDramerenUseCase(
    private val dramerenModeRepository: DramerenModeRepository,
    private val userSettingsManager: UserSettingsManager,
    private val prefs: AppPreferences
) {

    /**
     * Opts in to Drameren Mode via the repository and updates local cache on success.
     *
     * When the opt-in succeeds, persists the drameren mode preference to both local
     * caches (UserSettingsManager, AppPreferences). On failure, no cache update occurs.
     *
     * @return the repository's opt-in result.
     */
    suspend fun enableDrameren(): Boolean {
        // Both caches are written only after the repository reports success, so a failed opt-in
        // leaves the last known selection as it was.
        val success = dramerenModeRepository.optIn()

        if (success) {
            // Update local cache after successful opt-in
            userSettingsManager.putUserKeyValue(SettingKey.LastKnownDramerenModeSelected, true)
            // Writes the same value as the settings manager so both stores agree.
            prefs.setLastKnownDramerenModeSelected(true)
        }

        return success
    }
}
