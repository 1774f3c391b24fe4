/*
 * Saves the social-and-dating intention as profile setting 414 through the profile repo and
 * returns whether the save request succeeded.
 */
package com.aa.swipe.v3.phoenixintro.domain.usecase

import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingDTO
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingSelectionDTO
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import app.similarity.IntentionType

class SocialAndDatingIntentUseCase(
    private val affinityProfileRepo: AffinityProfileRepo,
) : UpdateDatingIntentUseCase {

    override suspend fun execute(): Boolean {
        val profileSettings = ProfileSettingDTO(
            id = 414,
            responses = listOf(
                ProfileSettingSelectionDTO(value = IntentionType.SocialAndDating.value)
            )
        )
        val response = affinityProfileRepo.saveProfileSettings(listOf(profileSettings))

        // The cached self user is cleared only after a successful save, so a failed save keeps the
        // cache intact.
        if (response.isSuccessful) affinityProfileRepo.clearCachedSelfUser()

        return response.isSuccessful
    }
}
