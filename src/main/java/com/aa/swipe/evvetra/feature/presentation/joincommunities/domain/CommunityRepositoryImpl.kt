package com.aa.swipe.evvetra.feature.presentation.joincommunities.domain

import app.community.CommunityItem
import app.result.ApiResult
import com.e2p.network._openapigen.evvetra._api.CommunitiesGetResponse
import com.e2p.network._openapigen.evvetra._api.V1ApiCommunityCommunityIdJoinApi
import com.e2p.network._openapigen.evvetra._api.V1ApiCommunityCommunityIdLeaveApi
import com.e2p.network._openapigen.evvetra._api.V1ApiDiscoverCommunitiesApi
import dispatch.Dispatcher
import com.aa.swipe.network.retrofit.ApiResponse

class CommunityRepositoryImpl(private val communitiesApi: V1ApiDiscoverCommunitiesApi,
    private val joinCommunityApi: V1ApiCommunityCommunityIdJoinApi,
    private val leaveCommunityApi: V1ApiCommunityCommunityIdLeaveApi
) : CommunityRepository {
    override suspend fun leaveCommunity(communityId:Int): Boolean {
        val response = Dispatcher.call {
            leaveCommunityApi.postV1ApiCommunityCommunityIdLeave(
                communityId = communityId
            )
        }
        // Every non-success response, whether a network or a client error, maps to false.
        return when (response) {
            is ApiResponse.ApiSuccess -> {
                true
            }

            else -> {
                false
            }
        }
    }
    override suspend fun joinCommunity(communityId:Int): Boolean {
        val response = Dispatcher.call {
            joinCommunityApi.postV1ApiCommunityCommunityIdJoin(
                communityId = communityId
            )
        }
        return when (response) {
            is ApiResponse.ApiSuccess -> {
                true
            }

            else -> {
                false
            }
        }
    }

    override suspend fun fetchCommunities(): ApiResult<List<CommunityItem>> {
        val response = Dispatcher.call {
            communitiesApi.getV1ApiDiscoverCommunities()
        }
        // This when has no else branch, so it must cover every ApiResponse type, and a new subtype
        // stops this from compiling.
        return when (response) {
            is ApiResponse.ApiSuccess -> {
                response.body.toCommunityResult(response.httpCode)
            }

            is ApiResponse.NetworkError -> {
                ApiResult.NetworkError(response.exception)
            }

            is ApiResponse.ClientError -> {
                // The client error body is not passed on; only the HTTP code reaches the caller.
                ApiResult.ClientError(null, httpCode = response.httpCode)
            }
        }
    }

    fun CommunitiesGetResponse.toCommunityResult(httpCode:Int): ApiResult<List<CommunityItem>> {
        // Sorted by name first, so items equal ignoring case keep their case-sensitive order
        val list =
            (items?.map {
                // A missing name becomes an empty title, which sorts ahead of every other title.
                // Every item starts unselected.
                CommunityItem(
                    coverUrl = it.thumbnailCoverImageUrl,
                    bannerUrl = it.coverImageUrl,
                    id = it.communityId,
                    title = it.name.orEmpty(),
                    description = it.description,
                    themeId = it.themeId,
                    isSelected = false,
                    isNew = it.isNew,
                    memberCount = it.memberCount
                )
            }?.sortedBy { it.title } ?: emptyList())

        // sortedBy is stable, so ties keep their earlier order: "apple" and "Apple" first sort as
        // "Apple", "apple" and stay that way. Null items give an empty list.
        return ApiResult.Success(list.sortedBy { it.title.lowercase() }, httpCode)
    }
}
