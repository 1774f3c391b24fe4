/*
 * Loads a group's members from the repository page by page and publishes them as a
 * GroupMembersViewState through a StateFlow. fetchGroupMembers starts again at page 0 and first
 * switches the state to loading; fetchMoreGroupMembers moves the shared page index forward unless
 * the last response reported the final page. Both run their request under one mutex, so load-more
 * calls never overlap each other or a first-page request. Each successful response replaces the
 * shown members with that response's list rather than appending to it.
 */
package com.aa.swipe.evvetra.feature.presentation.groupmembers.usecases

import com.aa.swipe.evvetra.feature.presentation.groupmembers.domain.GroupMember
import com.aa.swipe.evvetra.feature.presentation.groupmembers.domain.GroupMembersRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.result.ApiResult
import app.groupmembers2.GroupMembersViewState

class GroupMembersPaginator(
    private val groupMembersRepository: GroupMembersRepository,
) : GroupMembersUseCase {

    /**
     * Held around each request so that a load-more's increment, request and possible rollback of
     * pageIndex happen as one step.
     */
    private val fetchMutex = Mutex(locked = false)
    private var pageIndex: Int = 0
    private var isLastPage: Boolean = false

    private val _internalState: MutableStateFlow<GroupMembersViewState> = MutableStateFlow(
        GroupMembersViewState()
    )

    override suspend fun getState(): StateFlow<GroupMembersViewState> = _internalState

    /**
     * Sends userId to the repository's removeGroupMember and, on success, shows the member list
     * that call returns; on failure the state stays unchanged.
     */
    override suspend fun refreshUser(userId: String) {
        val result = groupMembersRepository.removeGroupMember(userId)
        if (result is ApiResult.Success) {
            applyMembers(result.body.groupMembers)
        }
    }

    override suspend fun fetchGroupMembers(
        groupId: Int,
        pageSize: Int,
        isRefresh: Boolean
    ) {
        pageIndex = 0
        resetState()
        fetchMutex.withLock {
            fetchPage(groupId, pageSize)
        }
    }

    override suspend fun fetchMoreGroupMembers(
        groupId: Int,
        pageSize: Int
    ) {
        fetchMutex.withLock {
            // Once a response has reported the last page, further calls make no request and leave
            // pageIndex as it is.
            if (isLastPage) return
            // Example: after page 0 this asks for page 1; if that request fails, fetchPage sets
            // the index back to 0.
            pageIndex++
            fetchPage(groupId, pageSize)
        }
    }

    private suspend fun fetchPage(
        groupId: Int,
        pageSize: Int
    ) {
        val result = groupMembersRepository.fetchGroupMembers(
            groupId = groupId,
            pageIndex = pageIndex,
            pageSize = pageSize
        )
        // On failure nothing changes: state and isLastPage keep their values and a load-more page index is undone.
        if (result is ApiResult.Success) {
            isLastPage = result.body.isLastPage
            applyMembers(result.body.groupMembers)
        } else if (pageIndex > 0) {
            pageIndex--
        }
    }

    private fun applyMembers(groupMembers: List<GroupMember>) {
        _internalState.update { current ->
            current.copy(
                loadingVisible = false,
                membersVisible = true,
                groupMembers = groupMembers.toMutableList()
            )
        }
    }

    private fun resetState() {
        _internalState.update { current ->
            current.copy(loadingVisible = true, membersVisible = false, groupMembers = emptyList())
        }
    }
}
