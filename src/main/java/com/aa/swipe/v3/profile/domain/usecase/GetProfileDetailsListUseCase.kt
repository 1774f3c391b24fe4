package com.aa.swipe.v3.profile.domain.usecase

import app.profile.model2.ProfileDetailsDomainModel
import profile.format.FormatTemplate
import profile.format.ProfileLayoutItem

/**
 * Use case for retrieving a list of profile details.
 */
interface GetProfileDetailsListUseCase {
    /**
     * Fetches a list of profile details.
     *
     * @param userId User ID to fetch profile details for
     * @param layoutConfig Layout configuration applied to the profiles
     * @param formatTemplates Templates for formatting profile metadata
     * @return List of ProfileDetailsDomainModel
     */
    suspend fun getProfileDetailsList(
        userId: String,
        layoutConfig: List<ProfileLayoutItem>,
        formatTemplates: List<FormatTemplate>
    ): List<ProfileDetailsDomainModel>
}
