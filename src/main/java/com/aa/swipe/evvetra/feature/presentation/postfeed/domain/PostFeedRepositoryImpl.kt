/*
 * Loads one page of the general member feed and adds its items to the feed cache inherited from
 * BasePostFeedRepository. The returned result wraps that cache, not only the page just fetched.
 * clearOnFirstPage runs before the request, so any reset it does for the first page happens before
 * new items arrive.
 */
package com.aa.swipe.evvetra.feature.presentation.postfeed.domain

import app.match.PostFeedResult
import app.result.ApiResult
import util.TimeSinceUtil
import com.aa.swipe.evvetra.feature.domain.CurrentUserProvider
import com.e2p.network._openapigen.evvetra._api.V1ApiInteractionUserLikesApi
import com.e2p.network._openapigen.evvetra._api.V1ApiMemberFeedApi
import com.e2p.network._openapigen.evvetra._api.V1ApiPostPostIdApi
import com.e2p.network._openapigen.evvetra._api.V1ApiPostPostIdLikeApi

class PostFeedRepositoryImpl(
    private val postFeedApi: V1ApiMemberFeedApi,
    private val currentUserRepository: CurrentUserProvider,
    postLikeApi: V1ApiPostPostIdLikeApi,
    deletePostApi: V1ApiPostPostIdApi,
    interactionUserLikesApi: V1ApiInteractionUserLikesApi,
    timeSinceUtil: TimeSinceUtil
) : BasePostFeedRepository(postLikeApi, deletePostApi, interactionUserLikesApi, timeSinceUtil), PostFeedRepository2 {

    override suspend fun fetchPostFeed(pageIndex: Int, pageSize: Int): ApiResult<PostFeedResult> {
        clearOnFirstPage(pageIndex)

        // A missing current user does not block the request; the items are then converted with an
        // empty user id.
        val currentUser = currentUserRepository.fetchCurrentUser()
        val response = postFeedApi.getV1ApiMemberFeed(
            pageIndex,
            pageSize,
        )

        val body = response.body()
        return if (response.isSuccessful && body != null) {
            // A successful body whose items are null still succeeds and returns the cache
            // unchanged.
            body.items?.let { feed ->
                addFeedItems(feed.toPostItems(currentUser?.id ?: ""))
            }
            // getCachedFeedItems() is returned with the server's last-page flag, so callers get
            // the accumulated list.
            ApiResult.Success(PostFeedResult(getCachedFeedItems(), body.isLastPage), response.code())
        } else {
            // A non-success status or a null body both map to NetworkError with the HTTP code.
            ApiResult.NetworkError(response.code())
        }

    }
}
