/*
 * Fetches a user in Dating mode from the affinity profile repository and reads whether interacting
 * will cause a mutual match.
 */
package com.aa.swipe.v3.common.profile.domain.usecase

import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo
import com.aa.swipe.swiper.toggle.model.SearchMode

class WillCauseMutualUseCase(
    private val affinityProfileRepo: AffinityProfileRepo,
) {
    /**
     * Returns null on a failed fetch or a missing flag, so null differs from false.
     */
    suspend fun checkWillCauseMutual(userId: String): Boolean? {
        val response = affinityProfileRepo.fetchUser(userId, SearchMode.Dating, true, false)
        return if (response.isSuccessful) {
            response.data?.interactionHistory?.willCauseMutual
        } else {
            null
        }
    }
}
