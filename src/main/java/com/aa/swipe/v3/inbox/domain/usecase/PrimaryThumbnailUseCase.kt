/*
 * Fetches the signed-in user's profile and returns its primary thumbnail URL, or an empty string
 * when there is none.
 */
package com.aa.swipe.v3.inbox.domain.usecase

import com.aa.swipe.model.getPrimaryThumbnailUrl
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo

class PrimaryThumbnailUseCase(
    private val affinityProfileRepo: AffinityProfileRepo
) {
    suspend fun fetchPrimaryThumbnailUrl(): String = affinityProfileRepo.fetchSelfUser().data.getPrimaryThumbnailUrl().orEmpty()
}
