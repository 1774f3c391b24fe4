/*
 * Sets the contract for loading a group's members page by page and removing one member, each
 * returning an ApiResult.
 */
package com.aa.swipe.evvetra.feature.presentation.groupmembers.domain

import app.result.ApiResult

public interface GroupMembersRepository {
    public suspend fun removeGroupMember(userId: String): ApiResult<GroupMemberResult>
    public suspend fun fetchGroupMembers(
        groupId: Int,
        pageIndex: Int,
        pageSize: Int
    ): ApiResult<GroupMemberResult>
}
