/*
 * Loads one page of the location-based member feed, adds its items to the inherited feed cache and
 * returns that cache with the server's last-page flag. The request needs three inputs: the current
 * user, that user's cityCode and a device location. If any of them is null, no request is made.
 */
package com.aa.swipe.evvetra.feature.presentation.postfeed.domain

import app.match.PostFeedResult
import app.result.ApiResult
import util.TimeSinceUtil
import com.aa.swipe.evvetra.feature.domain.CurrentUserProvider
import com.aa.swipe.evvetra.feature.domain.LocationProvider
import com.e2p.network._openapigen.evvetra._api.V1ApiInteractionUserLikesApi
import com.e2p.network._openapigen.evvetra._api.V1ApiMemberFeedLocalApi
import com.e2p.network._openapigen.evvetra._api.V1ApiPostPostIdApi
import com.e2p.network._openapigen.evvetra._api.V1ApiPostPostIdLikeApi

class PostFeedWithLocationRepositoryImpl(
    private val postFeedApi: V1ApiMemberFeedLocalApi,
    private val currentUserRepository: CurrentUserProvider,
    private val locationRepository: LocationProvider,
    postLikeApi: V1ApiPostPostIdLikeApi,
    deletePostApi: V1ApiPostPostIdApi,
    interactionUserLikesApi: V1ApiInteractionUserLikesApi,
    timeSinceUtil: TimeSinceUtil
) : BasePostFeedRepository(postLikeApi, deletePostApi, interactionUserLikesApi, timeSinceUtil), PostFeedWithLocationRepository {

    override suspend fun fetchPostFeed(pageIndex: Int, pageSize: Int): ApiResult<PostFeedResult> {
        clearOnFirstPage(pageIndex)

        val currentUser = currentUserRepository.fetchCurrentUser()
        // cityCode is read once so that the null check below also covers its later use.
        val cityCode = currentUser?.cityCode
        val location = locationRepository.fetchLocation()

        // All three values must be non-null, so a user with no cityCode gets ClientError even when
        // a location is available.
        return if (currentUser != null && cityCode != null && location != null) {
            val response = postFeedApi.getV1ApiMemberFeedLocal(
                pageIndex,
                pageSize,
                location.latitude,
                location.longitude,
                cityCode
            )

            val body = response.body()
            if (response.isSuccessful && body != null) {
                // currentUser is known to be non-null here, so its id is used directly with no
                // empty fallback.
                body.items?.let { feed ->
                    addFeedItems(feed.toPostItems(currentUser.id))
                }
                ApiResult.Success(PostFeedResult(getCachedFeedItems(), body.isLastPage), response.code())
            } else {
                ApiResult.NetworkError(response.code())
            }
        } else {
            // Missing inputs are reported as ClientError with status 500, while failed requests
            // are reported as NetworkError.
            ApiResult.ClientError(
                "Couldn't fetch user cityCode or location",
                500
            )
        }
    }
}
