/*
 * Builds the list of groups a post can go to and sends the post to the group marked selected.
 * loadGroups fills cachedGroups from the profile's joined communities and may add one group found
 * through community discovery. It puts the community whose name matches the default-name resource
 * first and sorts the rest. selectGroup changes the selection flags in that cache, and createPost
 * reads the selected id from it, so loadGroups must run before either. Callers receive the cache
 * list itself, not a copy.
 */
package com.aa.swipe.evvetra.feature.presentation.createpost.domain

import android.content.Context
import app.createpost.events.CroppedPhoto
import app.result.ApiResult
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import com.e2p.network._openapigen.evvetra._api.CommunitiesGetResponseItem
import com.e2p.network._openapigen.evvetra._api.JoinedCommunity
import com.e2p.network._openapigen.evvetra._api.V1ApiDiscoverCommunitiesApi
import com.e2p.network._openapigen.evvetra._api.V1ApiPostApi
import com.e2p.network._openapigen.evvetra._api.V1ApiProfileApi
import createpost.resources.CreatePostResources

class CreatePostRepositoryImpl(
    private val profileApi: V1ApiProfileApi,
    private val discoverCommunitiesApi: V1ApiDiscoverCommunitiesApi,
    private val createPostApi: V1ApiPostApi,
    private val context: Context,
    private val createPostResources: CreatePostResources,
) : CreatePostRepository {

    /**
     * Shared by all three public methods and rebuilt on each loadGroups call.
     */
    private val cachedGroups: MutableList<GroupItem> = mutableListOf()

    override suspend fun loadGroups(groupId: Int?): ApiResult<List<GroupItem>> {
        val response = profileApi.getV1ApiProfile()
        val profile = response.body()
        val communities = profile?.communities
        // Cleared before the success check, so a failed load leaves no groups and createPost then
        // finds nothing selected.
        cachedGroups.clear()

        if (!response.isSuccessful || communities == null) {
            return ApiResult.NetworkError(response.code())
        }

        val defaultName = context.getString(createPostResources.createPostDefaultGroupName)
        val defaultCommunity = communities.firstOrNull { community ->
            community.name == defaultName
        }

        val selectedGroup = communities.firstOrNull { community ->
            groupId != null && community.id == groupId
        }

        // When groupId is null, no joined community matches and the discover lookup also returns
        // null, so nothing is added.
        if (selectedGroup == null) {
            // The selected group is not a joined community; look it up among the discoverable ones.
            findSelectedGroup(groupId)?.also(cachedGroups::add)
        }

        val communityGroups = communities
            .map { community ->
                community.fromJoinedCommunity(
                    isSelected = groupId != null && community.id == groupId
                )
            }
            .filter { group -> defaultCommunity == null || group.groupId != defaultCommunity.id }

        cachedGroups += communityGroups
        // Sorting also moves a discovered group, added first, into title order.
        if (cachedGroups.size > 1) {
            cachedGroups.sortWith(GroupComparator())
        }
        if (defaultCommunity != null) {
            // For example, if groupId is null or equals the default's id, the default is selected;
            // if groupId is 7 and joined community 7 exists, only that entry is selected.
            cachedGroups.add(
                0,
                defaultCommunity.fromJoinedCommunity(
                    isSelected = groupId == null || groupId == defaultCommunity.id
                )
            )
        }

        return ApiResult.Success(cachedGroups, response.code())
    }

    /**
     * An id not in the cache leaves every group unselected. The same mutable list is returned.
     */
    override suspend fun selectGroup(groupId: Int): List<GroupItem> {
        cachedGroups.replaceAll { group ->
            if (group.groupId == groupId) {
                group.copy(isSelected = true)
            } else {
                group.copy(isSelected = false)
            }
        }
        return cachedGroups
    }

    override suspend fun createPost(
        postText: String?,
        croppedPhoto: CroppedPhoto?
    ): ApiResult<Long> {
        // Takes the first selected cached group, so the result depends on an earlier loadGroups or
        // selectGroup call.
        val selectedGroup = cachedGroups.find { group ->
            group.isSelected
        }?.groupId
        // A null postText sends no content part.
        val contentBody = postText?.toRequestBody("text/plain".toMediaType())

        return if (selectedGroup != null) {
            val response = createPostApi.postV1ApiPost(
                postCommunityId = selectedGroup,
                postContent = contentBody,
                file = croppedPhoto?.file,
                cropSpecLeft = croppedPhoto?.cropSpecLeft,
                cropSpecTop = croppedPhoto?.cropSpecTop,
                cropSpecWidth = croppedPhoto?.cropSpecWidth,
                cropSpecHeight = croppedPhoto?.cropSpecHeight,
            )
            val body = response.body()
            return if (response.isSuccessful && body != null) {
                ApiResult.Success(body.postId, response.code())
            } else {
                ApiResult.NetworkError(response.code())
            }
        } else {
            // Reached when nothing is cached as selected.
            ApiResult.ClientError("No group is selected", 500)
        }
    }

    private suspend fun findSelectedGroup(groupId: Int?): GroupItem? {
        val response = discoverCommunitiesApi.getV1ApiDiscoverCommunities()
        val communities = response.body()?.items
        // Any failure gives null, and loadGroups then continues with joined communities only.
        if (!response.isSuccessful || communities == null) return null
        return communities.find { community ->
            groupId != null && community.communityId == groupId
        }?.fromDiscoverItem(isSelected = true)
    }

    /**
     * A missing name becomes an empty string so GroupItem always gets a value.
     */
    fun CommunitiesGetResponseItem.fromDiscoverItem(isSelected: Boolean): GroupItem =
        GroupItem(communityId, name ?: "", memberCount, thumbnailCoverImageUrl, isSelected)

    fun JoinedCommunity.fromJoinedCommunity(isSelected: Boolean): GroupItem =
        GroupItem(id, name ?: "", memberCount, thumbnailCoverImageUrl, isSelected)

    class GroupComparator : Comparator<GroupItem> {
        override fun compare(first: GroupItem?, second: GroupItem?): Int {
            // compareValues puts a null title before any non-null one.
            return compareValues(first?.title, second?.title)
        }
    }
}
