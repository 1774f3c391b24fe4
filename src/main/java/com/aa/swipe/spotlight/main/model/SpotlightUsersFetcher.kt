/*
 * Requests one fixed page of spotlight items from the repository on the IO context and turns each
 * item into a User paired with its days until expiration. fetchProfiles makes the call and picks
 * the result by whether a body came back, and toProfile converts items in response order.
 */
package com.aa.swipe.spotlight.main.model

import com.aa.swipe.model.User
import com.aa.swipe.network.domains.profile.model.SelfieVerificationStatus
import com.aa.swipe.network.domains.spotlight.model.SpotlightResponseItem
import app.coroutine.scope.CoroutineScopeProvider
import kotlinx.coroutines.withContext
import app.spotlight.SpotlightRepository

class SpotlightUsersFetcher(
    private val scope: CoroutineScopeProvider,
    private val repo: SpotlightRepository,
) {
    companion object {
        /**
         * Page size and result cap are both 7, so each call asks for at most seven items from page
         * 0 at offset 0.
         */
        private const val MAX_RESULTS = 7
        private const val PAGE_INDEX = 0
        private const val PAGE_OFFSET = 0
        private const val PAGE_SIZE = 7
    }

    /**
     * Suspends the caller while the repository call runs on scope.ioContext; any exception from
     * the repository is not caught here and reaches the caller.
     */
    suspend fun fetchProfiles(): List<SpotlightProfile>? = withContext(scope.ioContext) {
        val apiResponse = repo.fetchSpotlight(
            pageIndex = PAGE_INDEX,
            pageSize = PAGE_SIZE,
            pageOffset = PAGE_OFFSET,
            maxResults = MAX_RESULTS,
        )
        // No response body yields an empty list; a body without items yields null.
        if (apiResponse.data != null) {
            apiResponse.data?.items?.map(::toProfile)
        } else {
            emptyList()
        }
    }

    /**
     * Copies item fields into a User, treating a null isPopular as false and mapping the raw
     * selfie status through SelfieVerificationStatus.fromValue.
     */
    private fun toProfile(item: SpotlightResponseItem): SpotlightProfile {
        val model = User(
            id = item.userId,
            trackingId = item.trackingId,
            name = item.firstName,
            selfieVerificationStatus = SelfieVerificationStatus.fromValue(item.selfieVerificationStatus),
            photos = item.photos,
            userStickers = item.userStickers,
            userPrompts = item.userPrompts,
            isPopular = item.isPopular ?: false,
            profileBadges = item.profileBadges,
        )
        return SpotlightProfile(
            user = model,
            daysUntilExpiration = item.daysUntilExpiration,
        )
    }
}
