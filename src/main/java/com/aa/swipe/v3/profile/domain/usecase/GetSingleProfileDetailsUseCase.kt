package com.aa.swipe.v3.profile.domain.usecase

import app.profile.model2.ProfileDetailsDomainModel
import profile.format.FormatTemplate
import profile.format.ProfileLayoutItem

/**
 * Use case for retrieving profile details for a single user.
 */
interface GetSingleProfileDetailsUseCase {
    /**
     * Retrieves detailed profile information for a specific user.
     * 
     * @param userId The identifier of the user whose profile to fetch
     * @param layoutConfig Layout configuration applied to the profile
     * @param formatTemplates Templates for formatting profile metadata
     * @return ProfileDetailsDomainModel for the user
     */
    suspend fun getSingleProfileDetails(
        userId: String,
        layoutConfig: List<ProfileLayoutItem>,
        formatTemplates: List<FormatTemplate>
    ): ProfileDetailsDomainModel
}
