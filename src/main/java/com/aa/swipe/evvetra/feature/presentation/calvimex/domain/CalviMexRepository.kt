/*
 * Contract for loading the discover and joined group lists and for joining or leaving a group by
 * its id.
 */
package com.aa.swipe.evvetra.feature.presentation.calvimex.domain

import app.community.CommunityItem
import app.result.ApiResult

interface CalviMexRepository {
    suspend fun loadDiscoverGroups(): ApiResult<List<CommunityItem>>

    suspend fun loadMyGroups(): ApiResult<List<CommunityItem>>

    /**
     * A successful result carries both group lists as they stand after the change, not just the
     * changed group.
     */
    suspend fun updateMembership(
        id: Int,
        isJoining: Boolean,
    ): ApiResult<DiscoverGroupsResult>
}
