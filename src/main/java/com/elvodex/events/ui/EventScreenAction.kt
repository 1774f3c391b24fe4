/*
 * Defines a closed set of user and lifecycle actions for an event screen as subtypes of UiAction.
 * Most are data objects with no payload, while the data classes carry an id, a user id, a tip id
 * or an entrypoint string. Because the class is sealed, a when expression over EventScreenAction
 * can be exhaustive without an else branch.
 */
package com.elvodex.events.ui

import app.ui.action.UiAction

sealed class EventScreenAction : UiAction() {
    /**
     * The only subtype with a plain id field, unlike the user and tip ids carried elsewhere.
     */
    data class Initialize(val id: String) : EventScreenAction()
    data object ViewMoreClicked : EventScreenAction()
    data object ShareClicked : EventScreenAction()
    data object AddToCalendarClicked : EventScreenAction()
    /**
     * Entrypoint defaults to "primary" when omitted, the same default that JoinGuestListClicked
     * uses.
     */
    data class TicketsClicked(val entrypoint: String = "primary") : EventScreenAction()
    data class JoinGuestListClicked(val entrypoint: String = "primary") : EventScreenAction()
    data object JoinGuestListSheetDismissed : EventScreenAction()
    data object JoinGuestListSheetConfirmed : EventScreenAction()
    data object GuestListInfoClicked : EventScreenAction()
    data object GuestListInfoSheetDismissed : EventScreenAction()
    data object LeaveGuestListClicked : EventScreenAction()
    data object LeaveGuestListConfirmed : EventScreenAction()
    data object LeaveGuestListDismissed : EventScreenAction()
    data object Retry : EventScreenAction()
    /**
     * Unlike the ticket and guest list actions, the entrypoint here defaults to "event_details".
     */
    data class InviteFriendsClicked(val entrypoint: String = "event_details") : EventScreenAction()
    data object ViewAllGuestsClicked : EventScreenAction()
    data class GuestProfileClicked(val userId: String) : EventScreenAction()
    data object EventChatDisplayed : EventScreenAction()
    data object EventChatClicked : EventScreenAction()
    data object GoingToEventSheetDismissed : EventScreenAction()
    data object GoingToEventAnimationFinished : EventScreenAction()

    /**
     * userId is nullable here, whereas GuestProfileClicked requires a non-null id.
     */
    data class EventChatAvatarClicked(val userId: String?) : EventScreenAction()
    data object EventChatLikeClicked : EventScreenAction()
    data object EventChatCommentIconClicked : EventScreenAction()

    // Event expired dialog
    data object EventExpiredDialogDismissed : EventScreenAction()

    data object GuestListDisplayed : EventScreenAction()
    data object LocationClicked : EventScreenAction()
    data object CloseClicked : EventScreenAction()

    data object ScreenResumed : EventScreenAction()

    data object ImageClicked : EventScreenAction()
    data object ImageViewerDismissed : EventScreenAction()

    // Description Sheet
    data object DescriptionSheetDismissed : EventScreenAction()

    data class TipCtaClicked(val tipId: String) : EventScreenAction()

    data object SelfieVerificationVerifyMeClicked : EventScreenAction()
    data object SelfieVerificationModalDismissed : EventScreenAction()
}
