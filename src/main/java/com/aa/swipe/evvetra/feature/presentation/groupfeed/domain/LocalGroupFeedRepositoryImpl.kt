/*
 * Loads pages of a community's local feed, sending the user's city code and coordinates along with
 * the group id, and adds the mapped posts to the cache inherited from BasePostFeedRepository.
 * loadGroupFeed records the group id in a field and then calls loadLocalGroupFeedPage, which reads
 * it back, so that call must come first on the instance. A successful page returns the cached list
 * with the server's last-page flag.
 */
package com.aa.swipe.evvetra.feature.presentation.groupfeed.domain

import app.match.PostFeedResult
import app.result.ApiResult
import com.aa.swipe.evvetra.feature.domain.CurrentUserProvider
import com.aa.swipe.evvetra.feature.domain.LocationProvider
import com.aa.swipe.evvetra.feature.presentation.postfeed.domain.BasePostFeedRepository
import com.e2p.network._openapigen.evvetra._api.V1ApiCommunityCommunityIdFeedLocalApi
import com.e2p.network._openapigen.evvetra._api.V1ApiInteractionUserLikesApi
import com.e2p.network._openapigen.evvetra._api.V1ApiPostPostIdApi
import com.e2p.network._openapigen.evvetra._api.V1ApiPostPostIdLikeApi
import util.TimeSinceUtil

class LocalGroupFeedRepositoryImpl(
    private val localGroupFeedApi: V1ApiCommunityCommunityIdFeedLocalApi,
    private val currentUserRepository: CurrentUserProvider,
    private val locationRepository: LocationProvider,
    postLikeApi: V1ApiPostPostIdLikeApi,
    deletePostApi: V1ApiPostPostIdApi,
    interactionUserLikesApi: V1ApiInteractionUserLikesApi,
    timeSinceUtil: TimeSinceUtil,
) : BasePostFeedRepository(postLikeApi, deletePostApi, interactionUserLikesApi, timeSinceUtil),
    LocalGroupFeedRepository {
    /**
     * Null until loadGroupFeed sets it; each call replaces it.
     */
    private var groupId: Int? = null

    suspend fun loadLocalGroupFeedPage(
        pageIndex: Int,
        pageSize: Int,
    ): ApiResult<PostFeedResult> {
        val groupId =
            groupId
                ?: return ApiResult.ClientError("Must send a groupId", 500)
        // Runs after the group id check but before the user and location checks, so it still runs
        // when those checks then fail.
        clearOnFirstPage(pageIndex)
        val user = currentUserRepository.fetchCurrentUser()
        val location = locationRepository.fetchLocation()
        // A missing user, city code or location stops the load with a ClientError of code 500;
        // past this check user is non-null, so user.id is used with no fallback.
        if (user?.cityCode == null || location == null) {
            return ApiResult.ClientError("Couldn't fetch user cityCode or location", 500)
        }
        val feedResponse =
            localGroupFeedApi.getV1ApiCommunityCommunityIdFeedLocal(
                groupId,
                user.cityCode,
                location.latitude,
                location.longitude,
                pageIndex,
                pageSize,
            )
        val response = feedResponse.body()
        if (feedResponse.isSuccessful && response != null) {
            val items = response.items?.toPostItems(user.id)
            if (items != null) {
                addFeedItems(items)
            }
            return ApiResult.Success(
                PostFeedResult(getCachedFeedItems(), response.isLastPage),
                feedResponse.code(),
            )
        } else {
            return ApiResult.NetworkError(feedResponse.code())
        }
    }

    override suspend fun loadGroupFeed(
        groupId: Int,
        pageIndex: Int,
        pageSize: Int,
    ): ApiResult<PostFeedResult> {
        this.groupId = groupId
        return loadLocalGroupFeedPage(pageIndex, pageSize)
    }
}
