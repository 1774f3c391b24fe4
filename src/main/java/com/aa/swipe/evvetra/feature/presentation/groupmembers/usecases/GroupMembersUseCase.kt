/*
 * Declares the operations the group-members presentation layer calls: observe the view state, act
 * on one user by id, load the first page and load further pages.
 */
package com.aa.swipe.evvetra.feature.presentation.groupmembers.usecases

import kotlinx.coroutines.flow.StateFlow
import app.groupmembers2.GroupMembersViewState

interface GroupMembersUseCase {
    suspend fun getState(): StateFlow<GroupMembersViewState>

    suspend fun refreshUser(userId: String)
    suspend fun fetchGroupMembers(groupId: Int, pageSize: Int = DEFAULT_PAGE_SIZE, isRefresh: Boolean = false)
    suspend fun fetchMoreGroupMembers(groupId: Int, pageSize: Int = DEFAULT_PAGE_SIZE)

    companion object {
        // Used whenever a caller omits pageSize, giving 20 members per request.
        const val DEFAULT_PAGE_SIZE = 20
    }
}
