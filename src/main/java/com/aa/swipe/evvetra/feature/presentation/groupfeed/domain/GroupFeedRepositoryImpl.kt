/*
 * Loads pages of a community's feed over HTTP and adds them to the post cache inherited from
 * BasePostFeedRepository. loadGroupFeed stores the group id in a field and then calls
 * loadGroupFeedPage, which reads that field, so a page load needs an earlier loadGroupFeed on the
 * same instance. Each page is mapped with the current user's id before it is cached.
 */
package com.aa.swipe.evvetra.feature.presentation.groupfeed.domain

import app.match.PostFeedResult
import app.result.ApiResult
import com.aa.swipe.evvetra.feature.domain.CurrentUserProvider
import com.aa.swipe.evvetra.feature.presentation.postfeed.domain.BasePostFeedRepository
import com.e2p.network._openapigen.evvetra._api.V1ApiCommunityCommunityIdFeedApi
import com.e2p.network._openapigen.evvetra._api.V1ApiInteractionUserLikesApi
import com.e2p.network._openapigen.evvetra._api.V1ApiPostPostIdApi
import com.e2p.network._openapigen.evvetra._api.V1ApiPostPostIdLikeApi
import util.TimeSinceUtil

class GroupFeedRepositoryImpl(
    private val groupFeedApi: V1ApiCommunityCommunityIdFeedApi,
    private val currentUserRepository: CurrentUserProvider,
    postLikeApi: V1ApiPostPostIdLikeApi,
    deletePostApi: V1ApiPostPostIdApi,
    interactionUserLikesApi: V1ApiInteractionUserLikesApi,
    timeSinceUtil: TimeSinceUtil,
) : BasePostFeedRepository(postLikeApi, deletePostApi, interactionUserLikesApi, timeSinceUtil),
    GroupFeedRepository {
    /**
     * Null until loadGroupFeed sets it; each call replaces it.
     */
    private var groupId: Int? = null

    suspend fun loadGroupFeedPage(
        pageIndex: Int,
        pageSize: Int,
    ): ApiResult<PostFeedResult> {
        // With no stored group id this returns a ClientError with code 500 before touching the
        // cache or the network.
        val groupId = groupId ?: return ApiResult.ClientError("Must send a groupId", 500)
        clearOnFirstPage(pageIndex)
        val currentUser = currentUserRepository.fetchCurrentUser()
        val feedResponse =
            groupFeedApi.getV1ApiCommunityCommunityIdFeed(
                groupId,
                pageIndex,
                pageSize,
            )
        val response = feedResponse.body()
        if (feedResponse.isSuccessful && response != null) {
            val items = response.items
            if (items != null) {
                val items = items.toPostItems(currentUser?.id ?: "")
                addFeedItems(items)
            }
            // The result carries the whole list from getCachedFeedItems rather than this page
            // alone, and a page whose items are null still succeeds.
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
        return loadGroupFeedPage(pageIndex, pageSize)
    }
}
