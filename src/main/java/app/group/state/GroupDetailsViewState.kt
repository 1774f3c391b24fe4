package app.group.state

import app.base.viewmodel.UiState
import app.community.CommunityItem
import app.groupmembers2.GroupMembersViewState
import app.groups.ui.GroupDetailsResources
import app.match.PostFeedViewState

/**
 * State of the group details screen: the group (null until fetched), its trending and local feeds
 * and its members. loadingVisible covers the whole screen while the group loads.
 */
data class GroupDetailsViewState(
    val resources: GroupDetailsResources,
    val groupFeedViewState: PostFeedViewState,
    val localGroupFeedViewState: PostFeedViewState,
    val groupMemberViewState: GroupMembersViewState = GroupMembersViewState(),
    val communityItem: CommunityItem? = null,
    val loadingVisible: Boolean = true,
) : UiState()
