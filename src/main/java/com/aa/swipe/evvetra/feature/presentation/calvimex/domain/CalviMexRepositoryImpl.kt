/*
 * Loads the discover groups and the user's joined groups from network APIs and keeps each in its
 * own in-memory list. Joining or leaving a group calls the matching endpoint and then edits those
 * lists locally instead of reloading them. Every result hands out an immutable copy, so callers
 * never see later edits. Joins depend on call order: a join can only move a group that is already
 * in the discover list, so loadDiscoverGroups must have run first.
 */
package com.aa.swipe.evvetra.feature.presentation.calvimex.domain

import android.content.Context
import app.community.CommunityItem
import kotlinx.collections.immutable.toImmutableList
import app.result.ApiResult
import app.resources.StringResources
import com.e2p.network._openapigen.evvetra._api.CommunitiesGetResponseItem
import com.e2p.network._openapigen.evvetra._api.JoinedCommunity
import com.e2p.network._openapigen.evvetra._api.V1ApiCommunityCommunityIdJoinApi
import com.e2p.network._openapigen.evvetra._api.V1ApiCommunityCommunityIdLeaveApi
import com.e2p.network._openapigen.evvetra._api.V1ApiDiscoverCommunitiesApi
import com.e2p.network._openapigen.evvetra._api.V1ApiProfileApi
import java.util.Locale

class CalviMexRepositoryImpl(
    private val profileApi: V1ApiProfileApi,
    private val discoverApi: V1ApiDiscoverCommunitiesApi,
    private val joinApi: V1ApiCommunityCommunityIdJoinApi,
    private val leaveApi: V1ApiCommunityCommunityIdLeaveApi,
    private val context: Context,
) : CalviMexRepository {
    /**
     * The joined groups, filled by loadMyGroups and then edited by join and leave.
     */
    private val cachedMyGroups = mutableListOf<CommunityItem>()
    /**
     * The discover groups, filled by loadDiscoverGroups and shrunk when the user joins one of
     * them.
     */
    private val cachedDiscoverGroups = mutableListOf<CommunityItem>()

    override suspend fun updateMembership(
        id: Int,
        isJoining: Boolean,
    ): ApiResult<DiscoverGroupsResult> {
        // Join and leave differ in endpoint; a join moves the group into My Groups, a leave removes it.
        val apiResponse = if (isJoining) joinApi.postV1ApiCommunityCommunityIdJoin(id) else leaveApi.postV1ApiCommunityCommunityIdLeave(id)
        return if (apiResponse.isSuccessful()) {
            return ApiResult.Success(
                body = if (isJoining) moveToMyGroups(id) else removeFromMyGroups(id),
                code = apiResponse.code(),
            )
        } else {
            ApiResult.NetworkError(apiResponse.code())
        }
    }

    override suspend fun loadDiscoverGroups(): ApiResult<List<CommunityItem>> {
        val apiResponse = discoverApi.getV1ApiDiscoverCommunities()
        val data = apiResponse.body()?.items
        // The list is cleared before the success check, so a failed load leaves it empty and later
        // joins find nothing to move.
        cachedDiscoverGroups.clear()
        return if (apiResponse.isSuccessful() && data != null) {
            // Every item is mapped with joined set to false.
            cachedDiscoverGroups.addAll(data.map { it.toDiscoverItem() })
            ApiResult.Success(
                body = cachedDiscoverGroups.toImmutableList(),
                code = apiResponse.code(),
            )
        } else {
            ApiResult.NetworkError(apiResponse.code())
        }
    }

    /**
     * Joined groups are filtered and sorted by name before they are cached, so this list starts in
     * alphabetical order.
     */
    override suspend fun loadMyGroups(): ApiResult<List<CommunityItem>> {
        val apiResponse = profileApi.getV1ApiProfile()
        val data = apiResponse.body()?.communities
        // The default group's name comes from a string resource, so it matches the device
        // language.
        val defaultGroupName = context.getString(StringResources.evvetra_default_group)
        cachedMyGroups.clear()
        return if (apiResponse.isSuccessful() && data != null) {
            cachedMyGroups.addAll(
                data
                    .map { it.toMyGroupItem() }
                    .filter {
                        // An exact, case-sensitive match on the title drops only the default
                        // group.
                        it.title != defaultGroupName
                    }.sortedWith(GroupNameComparator()),
            )

            ApiResult.Success(
                body = cachedMyGroups.toImmutableList(),
                code = apiResponse.code(),
            )
        } else {
            ApiResult.NetworkError(apiResponse.code())
        }
    }

    /**
     * A missing name becomes an empty title. Discover items are always marked not joined.
     */
    fun CommunitiesGetResponseItem.toDiscoverItem(): CommunityItem =
        CommunityItem(
            thumbImageUrl = thumbnailCoverImageUrl,
            coverImageUrl = coverImageUrl,
            communityId = communityId,
            title = name.orEmpty(),
            description = description,
            themeId = themeId,
            joined = false,
            isNew = isNew,
            membersCount = memberCount,
        )

    /**
     * Joined items have no description and are never marked new, whatever the server sends.
     */
    fun JoinedCommunity.toMyGroupItem(): CommunityItem =
        CommunityItem(
            thumbImageUrl = thumbnailCoverImageUrl,
            coverImageUrl = coverImageUrl,
            communityId = id,
            title = name.orEmpty(),
            description = null,
            themeId = themeId,
            joined = true,
            isNew = false,
            membersCount = memberCount,
        )

    /**
     * If the id is not in the discover list, nothing changes and the current lists are returned as
     * they are.
     */
    fun moveToMyGroups(id: Int): DiscoverGroupsResult {
        cachedDiscoverGroups
            .find {
                it.communityId == id
            }?.let { foundGroup ->
                cachedMyGroups.add(0, foundGroup.copy(joined = true))
                // Taking the group out of the discover list keeps it from showing in both lists.
                cachedDiscoverGroups.remove(foundGroup)
            }
        return DiscoverGroupsResult(
            myGroups = cachedMyGroups.toImmutableList(),
            disoveryGroups = cachedDiscoverGroups.toImmutableList(),
        )
    }

    /**
     * Every entry with this id is removed. The group is not put back into the discover list, so it
     * shows there again only after loadDiscoverGroups.
     */
    private fun removeFromMyGroups(id: Int): DiscoverGroupsResult {
        cachedMyGroups.removeAll { it.communityId == id }
        return DiscoverGroupsResult(
            myGroups = cachedMyGroups.toImmutableList(),
            disoveryGroups = cachedDiscoverGroups.toImmutableList(),
        )
    }

    /**
     * Lowercasing with Locale.ROOT makes the order ignore case and not depend on the device
     * locale, so "apple" sorts before "Banana". Because sortedWith is stable, equal titles keep
     * the server's order.
     */
    private class GroupNameComparator : Comparator<CommunityItem> {
        override fun compare(
            o1: CommunityItem,
            o2: CommunityItem,
        ): Int = compareValues(o1.title.lowercase(Locale.ROOT), o2.title.lowercase(Locale.ROOT))
    }
}
