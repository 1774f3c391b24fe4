/*
 * Decides whether a user is eligible from a single user-info fetch.
 */
package com.aa.swipe.v3.profile.domain.usecase

import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo

class ProfileEligibilityUseCase(
    private val affinityProfileRepo: AffinityProfileRepo
) {
    suspend fun isEligible(userId: String): Boolean {
        val response = affinityProfileRepo.fetchUserInfo(userId)
        val data = response.data
        // True only when the fetch succeeded, data is present and both seekGender and selfGender
        // are true; any failed check means ineligible.
        return response.isSuccessful &&
            data != null &&
            data.seekGender &&
            data.selfGender
    }
}
