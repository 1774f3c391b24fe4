/*
 * Converts profile settings into DTOs, sends them to the repo as dating preferences, and reports
 * the outcome as a PreferenceSaveResult instead of throwing.
 */
package com.aa.swipe.v3.preferences.domain.usecase

import com.aa.swipe.network.domains.profile.model.setting.ProfileSetting
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingDTO
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import kotlin.coroutines.cancellation.CancellationException

class SavePreferencesUseCase(
    private val affinityProfileRepo: AffinityProfileRepo,
) {
    suspend fun saveSettings(filters: List<ProfileSetting>): PreferenceSaveResult {
        return try {
            // Each DTO carries the setting id, null in its second position, the selections, and
            // the dealbreaker flag with null treated as false.
            val dtos =
                filters.map { setting ->
                    ProfileSettingDTO(
                        setting.id,
                        null,
                        setting.selections,
                        setting.isDealbreaker ?: false,
                    )
                }
            // An empty list returns Success without calling the repo, so nothing is sent and the
            // cache is left alone.
            if (dtos.isEmpty()) return PreferenceSaveResult.Success

            val response = affinityProfileRepo.updateDatingPreferences(dtos)
            if (response.isSuccessful) {
                // The cached self user is cleared only after a successful update.
                affinityProfileRepo.clearCachedSelfUser()
                PreferenceSaveResult.Success
            } else {
                PreferenceSaveResult.Error(response.error?.message ?: "Failed to save preferences")
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the generic catch below does not swallow coroutine
            // cancellation.
            throw e
        } catch (e: Exception) {
            // Any other exception from mapping or the repo call is returned as Error instead of
            // propagating.
            PreferenceSaveResult.Error("Unexpected error while saving preferences: ${e.message}")
        }
    }
}
