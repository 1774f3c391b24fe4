package com.aa.swipe.evvetra.feature.presentation.groupdetails.viewmodel

import app.gate.AccountStatus
import app.ui.action.UiAction

/**
 * The group details screen's actions. CloseGroupDetails is the state change sent to the router; the
 * others are the screen's taps, dispatched to the view model.
 */
internal sealed class GroupDetailsAction : UiAction(), AccountStatus {
    data object CloseGroupDetails : GroupDetailsAction()

    data class GroupDetailsDisplayed(val proId: Int) : GroupDetailsAction()

    data object CloseGroupDetailsTapped : GroupDetailsAction()

    data class JoinGroupTapped(val groupName: String, val id: Int, val proId: Int) : GroupDetailsAction()

    data class LeaveGroupTapped(val groupName: String, val id: Int, val proId: Int) : GroupDetailsAction()

    data class JoinGroupFromMenuTapped(val groupName: String, val id: Int) : GroupDetailsAction()

    data class LeaveGroupFromMenuTapped(val groupName: String, val id: Int) : GroupDetailsAction()

    data object CancelGroupMenuTapped : GroupDetailsAction()

    data class TabSelected(val index: Int) : GroupDetailsAction()

    /** restricted is true when the post was deleted from the local feed. */
    data class DeletePostTapped(val restricted: Boolean, val postId: Long) : GroupDetailsAction()

    data object DeletePostConfirmed : GroupDetailsAction()

    data object DismissDeleteDialog : GroupDetailsAction()

    /** url carries the toast's target: the id of the post's author. */
    data class ToastTapped(val url: String) : GroupDetailsAction()
}
