/*
 * Loads one page of the local member feed for the current user's city and coordinates and returns
 * it as an ApiResult. loadPage checks the index and reads both location inputs before calling the
 * API. It then caches the converted items through the inherited BasePostRepository and builds the
 * page from currentPosts().
 */
package app.feed2

import app.feed3.FeedPage
import app.result.ApiResult
import app.result.ApiResult.ClientError
import app.result.ApiResult.NetworkError
import app.result.ApiResult.Success
import app.user.LocationRepository
import app.user.UserRepository
import app.util.TimeSinceUtil
import com.e2p.network._openapigen.evvetra._api.V1ApiInteractionUserLikesApi
import com.e2p.network._openapigen.evvetra._api.V1ApiMemberFeedLocalApi
import com.e2p.network._openapigen.evvetra._api.V1ApiPostPostIdApi
import com.e2p.network._openapigen.evvetra._api.V1ApiPostPostIdLikeApi

class LocationPostFeed(
    private val postFeedApi: V1ApiMemberFeedLocalApi,
    private val currentUserRepository: UserRepository,
    private val locationRepository: LocationRepository,
    postLikeApi: V1ApiPostPostIdLikeApi,
    deletePostApi: V1ApiPostPostIdApi,
    interactionUserLikesApi: V1ApiInteractionUserLikesApi,
    timeSinceUtil: TimeSinceUtil
) : PostFeedWithLocation,
    BasePostRepository(
        postLikeApi,
        deletePostApi,
        interactionUserLikesApi,
        timeSinceUtil
    ) {

    override suspend fun loadPage(pageIndex: Int, pageSize: Int): ApiResult<FeedPage> {
        checkPageIndex(pageIndex)

        val user = currentUserRepository.getUserLocation()
        val coords = locationRepository.getCoordinates()

        // If the city id or the coordinates are missing, no request is sent and a ClientError with
        // code 500 is returned.
        if (user?.cityId == null || coords == null) {
            return ClientError("Couldn't fetch user cityCode or location", 500)
        }

        val response = postFeedApi.getV1ApiMemberFeedLocal(
            pageIndex,
            pageSize,
            coords.latitude,
            coords.longitude,
            user.cityId
        )

        val feedGetResponse = response.body()
        // A successful status with a null body fails the same way as an HTTP error.
        if (!response.isSuccessful || feedGetResponse == null) {
            return NetworkError(response.code())
        }

        // A null items list skips caching, but the page is still returned as Success.
        feedGetResponse.items?.let { cachePosts(toPostItems(it, user.userId)) }

        return Success(FeedPage(currentPosts(), feedGetResponse.isLastPage), response.code())
    }
}
