/*
 * Defines suspending operations to load one community by id and to join or leave it, each
 * returning an ApiResult.
 */
package com.aa.swipe.evvetra.feature.presentation.groupdetails.domain

import app.community.CommunityItem
import app.result.ApiResult

interface GroupDetailsRepository {
    suspend fun fetchCommunity(id: Int): ApiResult<CommunityItem>

    suspend fun joinOrLeaveCommunity(
        id: Int,
        isJoining: Boolean
    ): ApiResult<CommunityItem>
}
