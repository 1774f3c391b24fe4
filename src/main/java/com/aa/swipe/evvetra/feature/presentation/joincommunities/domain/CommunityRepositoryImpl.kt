/*
 * Implements the community repository over three generated HTTP API clients, running each request
 * through Dispatcher.execute and reducing the ApiResult it returns. Join and leave collapse the
 * outcome to a Boolean, while fetch keeps the error kind and, on success, maps the response body
 * into CommunityItem values sorted by title.
 */
package com.aa.swipe.evvetra.feature.presentation.joincommunities.domain

import app.community.CommunityItem
import app.result.ApiResult
import com.e2p.network._openapigen.evvetra._api.CommunitiesGetResponse
import com.e2p.network._openapigen.evvetra._api.V1ApiCommunityCommunityIdJoinApi
import com.e2p.network._openapigen.evvetra._api.V1ApiCommunityCommunityIdLeaveApi
import com.e2p.network._openapigen.evvetra._api.V1ApiDiscoverCommunitiesApi
import dispatch.Dispatcher

class CommunityRepositoryImpl(private val communitiesApi: V1ApiDiscoverCommunitiesApi,
    private val joinCommunityApi: V1ApiCommunityCommunityIdJoinApi,
    private val leaveCommunityApi: V1ApiCommunityCommunityIdLeaveApi
) : CommunityRepository {
    override suspend fun leaveCommunity(communityId:Int): Boolean {
        val response = Dispatcher.execute {
            leaveCommunityApi.postV1ApiCommunityCommunityIdLeave(
                communityId = communityId
            )
        }
        // Any result other than ApiResult.Success becomes false, so callers cannot tell a network
        // failure from a client error; joinCommunity follows the same rule.
        return when (response) {
            is ApiResult.Success -> {
                true
            }

            else -> {
                false
            }
        }
    }
    override suspend fun joinCommunity(communityId:Int): Boolean {
        val response = Dispatcher.execute {
            joinCommunityApi.postV1ApiCommunityCommunityIdJoin(
                communityId = communityId
            )
        }
        return when (response) {
            is ApiResult.Success -> {
                true
            }

            else -> {
                false
            }
        }
    }

    override suspend fun fetchCommunities(): ApiResult<List<CommunityItem>> {
        val response = Dispatcher.execute {
            communitiesApi.getV1ApiDiscoverCommunities()
        }
        // Error results are rebuilt as ApiResult<List<CommunityItem>>: the network error keeps its
        // code and throwable, while the client error keeps only the code and passes null as its
        // first argument.
        return when (response) {
            is ApiResult.Success -> {
                response.body.toCommunityResult(response.code)
            }

            is ApiResult.NetworkError -> {
                ApiResult.NetworkError(response.code, throwable = response.throwable)
            }

            is ApiResult.ClientError -> {
                ApiResult.ClientError(null, code = response.code)
            }
        }
    }

    fun CommunitiesGetResponse.toCommunityResult(httpCode:Int): ApiResult<List<CommunityItem>> {
        // Sorted by name first, so items equal ignoring case keep their case-sensitive order
        val list =
            (items?.map {
                // Each item starts with joined set to false and gets an empty title when its name
                // is null; if items itself is null the list is empty and is still returned as
                // Success.
                CommunityItem(
                    thumbImageUrl = it.thumbnailCoverImageUrl,
                    coverImageUrl = it.coverImageUrl,
                    communityId = it.communityId,
                    title = it.name.orEmpty(),
                    description = it.description,
                    themeId = it.themeId,
                    joined = false,
                    isNew = it.isNew,
                    membersCount = it.memberCount
                )
            }?.sortedBy { it.title } ?: emptyList())

        // sortedBy is stable, so the earlier sort settles ties: for titles b, B, a the first pass
        // gives B, a, b and this pass gives a, B, b.
        return ApiResult.Success(list.sortedBy { it.title.lowercase() }, httpCode)
    }
}
