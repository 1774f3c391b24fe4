/*
 * Declares suspending community operations: fetching the list as an ApiResult, and joining or
 * leaving one by id with a Boolean outcome.
 */
package com.aa.swipe.evvetra.feature.presentation.joincommunities.domain

import app.community.CommunityItem
import app.result.ApiResult

interface CommunityRepository {
    suspend fun fetchCommunities(): ApiResult<List<CommunityItem>>
    suspend fun joinCommunity(communityId:Int): Boolean
    suspend fun leaveCommunity(communityId:Int): Boolean
}
