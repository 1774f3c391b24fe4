/*
 * Contract for loading joined communities and re-marking which community is selected.
 */
package app.community2

import app.result.ApiResult

interface CommunityDataSource {
    suspend fun loadJoinedCommunities(groupId: Int?): ApiResult<List<GroupItem>>?
    suspend fun loadSelectedCommunity(groupId: Int): List<GroupItem>?
}
