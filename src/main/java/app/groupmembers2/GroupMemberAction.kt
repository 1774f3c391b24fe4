/*
 * Defines group member UI actions: loading more, display and refresh each carry a group id, while
 * a tap carries a user id.
 */
package app.groupmembers2

import app.ui.action.UiAction

sealed class GroupMemberAction : UiAction() {
    data class LoadMoreGroupMembers(val groupId: Int) : GroupMemberAction()
    data class GroupMembersDisplayed(val groupId: Int) : GroupMemberAction()
    data class GroupMembersRefreshed(val groupId: Int) : GroupMemberAction()
    data class GroupMemberTapped(val userId: String) : GroupMemberAction()
}
