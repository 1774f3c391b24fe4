/*
 * UI actions from the group members screen; three are keyed by group id, and tapping a member
 * carries that member's user id.
 */
package app.groupmembers

import app.ui.action.UiAction

sealed class GroupMemberEvent : UiAction() {
    data class GroupMembersDisplayed(val groupId: Int) : GroupMemberEvent()
    data class LoadMoreGroupMembers(val groupId: Int) : GroupMemberEvent()
    data class GroupMembersRefreshed(val groupId: Int) : GroupMemberEvent()
    data class GroupMemberTapped(val userId: String) : GroupMemberEvent()
}
