/*
 * Group member screen state; by default loading shows, members are hidden, and the list is empty.
 */
package app.groupmembers2

import com.aa.swipe.evvetra.feature.presentation.groupmembers.domain.GroupMember

data class GroupMembersViewState(
    val loadingVisible: Boolean = true,
    val membersVisible: Boolean = false,
    val groupMembers: List<GroupMember> = emptyList()
)
