/*
 * Submits the chosen seek-gender selection to the profile repository, then runs the dating-intent
 * update. Only when both succeed does it clear the repository's update flags, invalidate the
 * cached profile settings and mark the intro as shown.
 */
package com.aa.swipe.v3.phoenixintro.domain.usecase

import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingDTO
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingSelectionDTO
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.aa.swipe.util.AppPreferences
import com.aa.swipe.v3.preferences.domain.facade.ProfileSettingsCache

class SeekGenderUseCaseImpl(
    private val updateDatingIntentUseCase: UpdateDatingIntentUseCase,
    private val affinityProfileRepo: AffinityProfileRepo,
    private val prefs: AppPreferences,
    private val preferenceSettingsFacade: ProfileSettingsCache,
) : SeekGenderUseCase {
    override suspend fun execute(genderSeek: Int): Boolean {
        var isUpdateSuccess = false
        val datingSettingsDto =
            ProfileSettingDTO(
                id = -1003, // gender-seek setting id
                null,
                selections = listOf(ProfileSettingSelectionDTO(selectionId = genderSeek)),
            )
        val response = affinityProfileRepo.updateDatingPreferences(listOf(datingSettingsDto))
        // Called whatever the preferences response was; the two results are combined just after,
        // so a failure in either one makes the whole call fail.
        val datingIntentResult = updateDatingIntentUseCase.execute()
        val isAffinitySeekGenderUpdated = response.isSuccessful()
        isUpdateSuccess = datingIntentResult && isAffinitySeekGenderUpdated
        // On failure no flags, cache or intro preference change, and false is returned.
        if (isUpdateSuccess) {
            affinityProfileRepo.clearUpdateFlags()
            preferenceSettingsFacade.invalidateCache()
            prefs.setPhoenixIntroShown(true)
        }
        return isUpdateSuccess
    }
}
