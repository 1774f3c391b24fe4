/*
 * Wraps the generated community, join and leave endpoints and turns their responses into ApiResult
 * values. A successful fetch caches the mapped CommunityItem, and joinOrLeaveCommunity depends on
 * that cache: it copies the item with the new joined flag and returns the copy on success. A fetch
 * on the same instance must therefore come first.
 */
package com.aa.swipe.evvetra.feature.presentation.groupdetails.domain

import com.e2p.network._openapigen.evvetra._api.CommunityGetResponse
import com.e2p.network._openapigen.evvetra._api.V1ApiCommunityApi
import com.e2p.network._openapigen.evvetra._api.V1ApiCommunityCommunityIdJoinApi
import com.e2p.network._openapigen.evvetra._api.V1ApiCommunityCommunityIdLeaveApi
import app.community.CommunityItem
import app.result.ApiResult

class GroupDetailsRepositoryImpl(
    private val communityApi: V1ApiCommunityApi,
    private val joinApi: V1ApiCommunityCommunityIdJoinApi,
    private val leaveApi: V1ApiCommunityCommunityIdLeaveApi
) : GroupDetailsRepository {

    /** In-memory cache for group details */
    private var communityItem: CommunityItem? = null

    override suspend fun fetchCommunity(id: Int): ApiResult<CommunityItem> {
        val response = communityApi.getV1ApiCommunity(communityId = id)
        val model = response.body()
        // Success needs a 2xx status and a non-null body; otherwise NetworkError carries the
        // response code.
        return if (response.isSuccessful && model != null) {
            communityItem = model.toCommunityItem()
            ApiResult.Success(model.toCommunityItem(), response.code())
        } else {
            ApiResult.NetworkError(code = response.code())
        }
    }

    override suspend fun joinOrLeaveCommunity(
        id: Int,
        isJoining: Boolean
    ): ApiResult<CommunityItem> {
        communityItem?.let { item ->
            return when (isJoining) {
                true ->  {
                    // The cache takes the new flag before the request, so it keeps that value even
                    // when NetworkError is returned.
                    communityItem = item.copy(joined = true)
                    joinApi.postV1ApiCommunityCommunityIdJoin(communityId = id)
                }
                false ->  {
                    communityItem = item.copy(joined = false)
                    leaveApi.postV1ApiCommunityCommunityIdLeave(communityId = id)
                }
            }.let { response ->
                if (response.isSuccessful)
                    communityItem?.let {item ->
                        ApiResult.Success(item, response.code())
                    }
                        ?: ApiResult.ClientError(body = "Fetch a community item before joining or leaving", code = 500)
                else ApiResult.NetworkError(code = response.code())
            }
        }
        // Reached when nothing is cached yet; no endpoint is called in that case.
        return ApiResult.ClientError(body = "Fetch a community item before joining or leaving", code = 500)
    }

    /**
     * A null name becomes an empty string, memberCount is narrowed with toInt, and the eighth
     * argument is always false.
     */
    fun CommunityGetResponse.toCommunityItem(): CommunityItem {
        return CommunityItem(
            thumbImageUrl,
            coverImageUrl,
            communityId,
            communityName?: "",
            description,
            themeId,
            hasJoined,
            false,
            memberCount.toInt()
        )
    }
}
