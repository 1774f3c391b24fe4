/*
 * Loads community members from V1ApiCommunityMembersApi one page at a time and appends the
 * converted GroupMember entries to one shared list. Page 0 empties that list first, so each result
 * holds every member loaded since the last first-page request. Removal changes only that list and
 * makes no network call.
 */
package com.aa.swipe.evvetra.feature.presentation.groupmembers.domain

import com.e2p.network._openapigen.evvetra._api.CommunityMembersGetResponseItem
import com.e2p.network._openapigen.evvetra._api.V1ApiCommunityMembersApi
import app.result.ApiResult

/**
 * This [GroupMembersRepositoryImpl] is acting as a simple in memory cache in front of
 * [V1ApiCommunityMembersApi].
 */

public class GroupMembersRepositoryImpl(
    private val groupMembersApi: V1ApiCommunityMembersApi,
) : GroupMembersRepository {

    /**
     * This is the only state in the class, and fetch and remove share it, so its contents depend
     * on the order of calls.
     */
    private val cachedGroupMembers = mutableListOf<GroupMember>()

    override suspend fun removeGroupMember(userId: String): ApiResult<GroupMemberResult> {
        // Every entry with that userId is removed; an unknown id leaves the list unchanged and
        // still returns success.
        cachedGroupMembers.removeIf { groupMember -> groupMember.userId == userId }
        // The result is reported as the last page with code 200, because no server request is
        // made.
        return ApiResult.Success(
            GroupMemberResult(
                groupMembers = cachedGroupMembers,
                isLastPage = true
            ), code = 200
        )
    }

    override suspend fun fetchGroupMembers(
        groupId: Int,
        pageIndex: Int,
        pageSize: Int,
    ): ApiResult<GroupMemberResult> {
        // The first page starts a fresh cache
        if (pageIndex == 0 && cachedGroupMembers.isNotEmpty()) cachedGroupMembers.clear()
        // The request runs after any clearing, so a failed first-page request leaves the list
        // empty.
        val apiResponse = groupMembersApi.getV1ApiCommunityMembers(groupId, pageIndex, pageSize)

        val membersResult = apiResponse.body()
        // A successful status with a null body still falls through to NetworkError.
        if (apiResponse.isSuccessful && membersResult != null) {
            // When items is null, nothing is added, and the call still returns success with the
            // current list.
            membersResult.items?.let { groupMembers ->
                cachedGroupMembers.addAll(groupMembers.toGroupMembers())
            }
            return ApiResult.Success(
                GroupMemberResult(
                    groupMembers = cachedGroupMembers,
                    isLastPage = membersResult.isLastPage
                ), code = apiResponse.code()
            )
        }

        // The error carries only the HTTP status code, and pages loaded earlier stay in the list.
        return ApiResult.NetworkError(apiResponse.code())
    }

    public fun List<CommunityMembersGetResponseItem>.toGroupMembers(): List<GroupMember> {
        return map { groupMember ->
            GroupMember(
                userId = groupMember.userId,
                nameAndAge = groupMember.formatNameAndAge(),
                profileImageUrl = groupMember.photoUrl
            )
        }
    }

    /**
     * Shortens names longer than [MAX_NAME_LENGTH] characters to their first [MAX_NAME_LENGTH]
     * characters followed by "...", then appends the age.
     */
    public fun CommunityMembersGetResponseItem.formatNameAndAge(): String {
        // With age 30, "Kristina" becomes "Kristi..., 30". "Andrea" (exactly 6) becomes
        // "Andrea, 30", and "Sam" becomes "Sam, 30".
        return if (memberName.length > MAX_NAME_LENGTH) {
            // The substring stays in range because this branch runs only when the length exceeds
            // MAX_NAME_LENGTH.
            val name = memberName.substring(0, MAX_NAME_LENGTH) + "..."
            "$name, $age"
        } else {
            "$memberName, $age"
        }
    }

    public companion object {
        public const val MAX_NAME_LENGTH: Int = 6
    }
}
