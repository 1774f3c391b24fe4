/*
 * Declares fetching the self user's profile, shaped by the given layout config; it takes no user
 * id.
 */
package com.aa.swipe.v3.profile.domain.usecase

import app.profile.model2.ProfileDetailsDomainModel
import profile.format.ProfileLayoutItem

interface GetSelfProfileDetailsUseCase {
    suspend fun getProfileDetails(layoutConfig: List<ProfileLayoutItem>): ProfileDetailsDomainModel
}
