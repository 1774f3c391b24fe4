package com.aa.swipe.v3.corevalues.domain.selection.usecase

import com.aa.swipe.network.domains.profile.model.setting.ProfileSetting
import com.aa.swipe.v3.corevalues.domain.repo.CoreValuesRepository

/**
 * Use case to fetch the core values selection configuration/options
 */
class GetSelectionConfigUseCase(
    private val coreValuesRepository: CoreValuesRepository,
) {
    /**
     * A null result is allowed; a state holding no config lists no option names.
     */
    suspend fun execute(): ProfileSetting? = coreValuesRepository.fetchCoreValuesSetting()
}
