/*
 * Loads one page of the member feed without location parameters and returns it as an ApiResult.
 * loadPage checks the index and reads the current user record only for its id. It then requests
 * the page and, on success, caches the converted items through the inherited BasePostRepository
 * before building the page from currentPosts().
 */
package app.feed2

import app.feed3.FeedPage
import app.result.ApiResult
import app.result.ApiResult.NetworkError
import app.result.ApiResult.Success
import app.user.UserRepository
import app.util.TimeSinceUtil
import com.e2p.network._openapigen.evvetra._api.V1ApiInteractionUserLikesApi
import com.e2p.network._openapigen.evvetra._api.V1ApiMemberFeedApi
import com.e2p.network._openapigen.evvetra._api.V1ApiPostPostIdApi
import com.e2p.network._openapigen.evvetra._api.V1ApiPostPostIdLikeApi

class MemberPostFeed(
    private val postFeedApi: V1ApiMemberFeedApi,
    private val currentUserRepository: UserRepository,
    postLikeApi: V1ApiPostPostIdLikeApi,
    deletePostApi: V1ApiPostPostIdApi,
    interactionUserLikesApi: V1ApiInteractionUserLikesApi,
    timeSinceUtil: TimeSinceUtil
) : PostFeed, BasePostRepository(
    postLikeApi,
    deletePostApi,
    interactionUserLikesApi,
    timeSinceUtil
) {

    override suspend fun loadPage(pageIndex: Int, pageSize: Int): ApiResult<FeedPage> {
        checkPageIndex(pageIndex)

        val user = currentUserRepository.getUserLocation()
        val response = postFeedApi.getV1ApiMemberFeed(pageIndex, pageSize)

        val feedGetResponse = response.body()
        if (response.isSuccessful && feedGetResponse != null) {

            // Unlike the location feed, a missing user does not fail: items are converted with an
            // empty-string id, and a null items list skips caching.
            feedGetResponse.items?.let { cachePosts(toPostItems(it, user?.userId ?: "")) }

            return Success(FeedPage(currentPosts(), feedGetResponse.isLastPage), response.code())
        } else {
            return NetworkError(response.code())
        }
    }
}
