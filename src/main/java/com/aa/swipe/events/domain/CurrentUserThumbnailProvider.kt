/*
 * Fetches the repository's self user with a forced refetch and returns its thumbnail string.
 */
package com.aa.swipe.events.domain

import com.aa.swipe.model.User
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo

class CurrentUserThumbnailProvider(
    private val affinityProfileRepo: AffinityProfileRepo,
) {
    suspend operator fun invoke(): String {
        val user: User? = affinityProfileRepo.fetchSelfUser(forceRefetch = true).data
        // If the user or thumbnail is null, an empty string is returned.
        return user?.getThumbnail().orEmpty()
    }
}
