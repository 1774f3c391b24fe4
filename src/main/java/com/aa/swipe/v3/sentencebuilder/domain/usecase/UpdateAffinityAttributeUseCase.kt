/*
 * Saves one profile attribute choice by wrapping the option value in a single-setting request and
 * reporting whether the repository save succeeded.
 */
package com.aa.swipe.v3.sentencebuilder.domain.usecase

import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingDTO
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingSelectionDTO
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo

class UpdateAffinityAttributeUseCase(
    private val affinityProfileRepo: AffinityProfileRepo
) {
    suspend fun setAffinityOption(profileAttributeId: Int, optionValue: Int): Boolean {
        val body =
            listOf(
                ProfileSettingDTO(
                    id = profileAttributeId,
                    responses = listOf(ProfileSettingSelectionDTO(value = optionValue))
                )
            )
        // Only the success flag is returned; the response content is not examined.
        return affinityProfileRepo.saveProfileSettings(body).isSuccessful
    }
}
