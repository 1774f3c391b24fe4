/*
 * Builds display strings for the name and age of the repository's self user.
 */
package com.aa.swipe.events.domain

import com.aa.swipe.model.User
import com.aa.swipe.network.domains.profile.repo.AffinityProfileRepo

class CurrentUserNameAgeProvider(
    private val affinityProfileRepo: AffinityProfileRepo,
) {
    suspend operator fun invoke(): CurrentUserNameAge {
        // Each call forces a refetch; if the user or a field is null, an empty string is returned
        // instead of failing, and age 29 becomes "29".
        val user: User? = affinityProfileRepo.fetchSelfUser(forceRefetch = true).data
        return CurrentUserNameAge(
            name = user?.name.orEmpty(),
            age = user?.age?.toString().orEmpty(),
        )
    }
}
