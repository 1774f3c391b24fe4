/*
 * Wraps the chosen ids in the profile setting for core values selections and hands it to the
 * repository, returning the repository's result unchanged.
 */
package com.aa.swipe.v3.corevalues.domain.selection.usecase

import com.e2p.network._openapigen.affinitypresentation._enum.ProfileAttributeId
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingDTO
import com.aa.swipe.network.domains.profile.model.setting.ProfileSettingSelectionDTO
import com.aa.swipe.v3.corevalues.domain.repo.CoreValuesRepository

/**
 * Use case to save the user's core values selection
 */
class SaveSelectionUseCase(
    private val coreValuesRepository: CoreValuesRepository,
) {
    suspend fun execute(selectedIds: List<Int>): Result<Unit> {
        // Each id becomes one selection in the list's order, duplicates included; an empty list
        // still saves a setting with no responses.
        val selections = selectedIds.map {
            ProfileSettingSelectionDTO(
                value = it
            )
        }
        
        val profileSetting = ProfileSettingDTO(
            id = ProfileAttributeId.CoreValuesSelections.value,
            responses = selections
        )
        
        return coreValuesRepository.saveCoreValues(profileSetting)
    }
}
