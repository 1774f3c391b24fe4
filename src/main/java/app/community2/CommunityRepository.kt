/*
 * Builds a list of GroupItem entries from the profile API, falling back to the discover API when
 * the profile lists no communities. loadJoinedCommunities rebuilds the shared communities list,
 * and loadSelectedCommunity only re-marks that same list, so it reflects the last load. The
 * community whose title matches createPostResources.communityTitleRes is pinned first. The rest
 * are sorted by title, and a requested groupId missing from the list is looked up through
 * discover.
 */
package app.community2

import android.content.Context
import app.postresources.CreatePostResources
import app.result.ApiResult
import com.e2p.network._openapigen.evvetra._api.CommunitiesGetResponseItem
import com.e2p.network._openapigen.evvetra._api.JoinedCommunity
import com.e2p.network._openapigen.evvetra._api.V1ApiDiscoverCommunitiesApi
import com.e2p.network._openapigen.evvetra._api.V1ApiPostApi
import com.e2p.network._openapigen.evvetra._api.V1ApiProfileApi

internal class CommunityRepository(
    private val profileApi: V1ApiProfileApi,
    private val discoverCommunitiesApi: V1ApiDiscoverCommunitiesApi,
    private val createPostApi: V1ApiPostApi,
    private val context: Context,
    private val createPostResources: CreatePostResources
    ) : CommunityDataSource {
    /**
     * Both loads return this same instance, so a later clear or re-mark also changes any list
     * already handed out.
     */
    private val communities = ArrayList<GroupItem>()

    override suspend fun loadJoinedCommunities(groupId: Int?): ApiResult<List<GroupItem>>? {
        val profileResult = profileApi.getV1ApiProfile()
        val items: List<JoinedCommunity>? = profileResult.a()?.communities
        // finalResult is null when the profile payload or its communities list is null, or when
        // the discover fallback fails.
        val finalResult = profileResult.a()?.let {
            items?.let {
                loadCommunitiesOrDiscover(items, groupId)
            }
        }
        // Cleared before the outcome is checked, so after a failed load loadSelectedCommunity
        // returns an empty list.
        communities.clear()

        return if (!profileResult.e() || finalResult == null) {
            ApiResult.NetworkError(profileResult.b())
        } else {

            // The match is on exact title against the localized string. If no title matches,
            // profileCommunity is null and nothing is pinned.
            val profileCommunity = context.getString(createPostResources.communityTitleRes).let { title ->
                finalResult.firstOrNull { community -> community.title == title }
            }

            // a selected community missing from the list is fetched from discover
            groupId?.let { id ->
                finalResult.firstOrNull { community -> community.groupId == id }
            } ?: run {
                // This only runs when a groupId is given and is absent from finalResult. The found
                // item is added before sorting, so it lands in title order. A groupId that
                // discover does not return is simply dropped.
                groupId?.let {
                    findSelectedCommunity(it)?.also { selected ->
                        communities.add(selected)
                    }
                }
            }

            // The pinned community is removed here and reinserted at index 0 below. Example:
            // titles [B, Profile, A] with groupId null become [A, B] after sorting, then [Profile,
            // A, B] with Profile selected.
            communities.addAll(finalResult.filterNot { value -> profileCommunity != null && value.groupId == profileCommunity.groupId })

            if (communities.size > 1) {
                communities.sortBy { value -> value.title }
            }
            if (profileCommunity != null) {
                // The pinned item is selected when no groupId was requested or it is the requested
                // one; otherwise the copy forces it unselected.
                communities.add(0, profileCommunity.copy(isSelected = groupId == null || groupId == profileCommunity.groupId))
            }
            ApiResult.Success(communities, profileResult.b())
        }
    }

    override suspend fun loadSelectedCommunity(groupId: Int): List<GroupItem>? {
        // Selects exactly the items whose groupId matches and unselects all others; an id that is
        // not in the list leaves nothing selected.
        communities.replaceAll { it.copy(isSelected = it.groupId == groupId) }
        return communities
    }

    /**
     * Returns null when the discover call's e() check fails or it has no items. Selection is
     * matched on communityId.
     */
    private suspend fun fetchDiscoverCommunities(initialSelectedId: Int?): List<GroupItem>? {
        val communityResult = discoverCommunitiesApi.getV1ApiDiscoverCommunities()
        val items = communityResult.a()?.items
        return when {
            communityResult.e() && items != null ->
                items.map { community ->
                    community.toDiscoverItem(
                        isSelected = initialSelectedId != null && community.communityId == initialSelectedId
                    )
                }

            else -> null
        }
    }

    private suspend fun findSelectedCommunity(initialSelectedId: Int): GroupItem? {
        val discoverItems = fetchDiscoverCommunities(initialSelectedId)
        return discoverItems?.firstOrNull { community -> community.groupId == initialSelectedId }
    }

    private suspend fun loadCommunitiesOrDiscover(
        items: List<JoinedCommunity>?,
        initialSelectedId: Int?
    ): List<GroupItem>? {
        // A null or empty joined list switches the source to the discover endpoint, with selection
        // matched by id there too.
        return if (!items.isNullOrEmpty()) {
             items.map { it.toJoinedItem(it.id == initialSelectedId) }
        } else {
            fetchDiscoverCommunities(initialSelectedId)
        }
    }

    /**
     * Fills the same fields as toJoinedItem, so discover and joined entries look alike in the
     * list. A missing name becomes an empty title.
     */
    private fun CommunitiesGetResponseItem.toDiscoverItem(isSelected: Boolean): GroupItem =
        GroupItem(
            groupId = communityId,
            title = name.orEmpty(),
            subtitle = memberCount,
            image = thumbnailCoverImageUrl,
            isSelected = isSelected
        )

    private fun JoinedCommunity.toJoinedItem(isSelected: Boolean): GroupItem =
        GroupItem(
            groupId = this.id,
            title = this.name.orEmpty(),
            subtitle = this.memberCount,
            image = this.thumbnailCoverImageUrl,
            isSelected = isSelected
        )
}
