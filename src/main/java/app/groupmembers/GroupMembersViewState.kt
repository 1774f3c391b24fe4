/*
 * Screen state whose defaults show loading, hide the member list and hold no members.
 */
package app.groupmembers

import com.aa.swipe.evvetra.feature.presentation.groupmembers.domain.GroupMember

data class GroupMembersViewState(
    val loadingVisible: Boolean = true,
    val membersVisible: Boolean = false,
    val groupMembers: List<GroupMember> = emptyList()
)
