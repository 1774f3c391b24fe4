package com.elvodex.events.ui

import com.aa.swipe.mvi.vm.MviCommand
import com.aa.swipe.rate_card.SourceOrigin

/**
 * Sealed, so every event action is declared in this file and a `when` over it can be exhaustive; a
 * new case must be handled wherever such a `when` has no else branch. Cases with no data are data
 * objects; the rest are data classes, which compare equal when their fields match.
 */
sealed class EventAction : MviCommand() {

    /** Closes the event screen. */
    data object Close : EventAction()

    /**
     * Invites friends to the event.
     *
     * @param title The event title.
     * @param imageUrl The event image URL.
     * @param eventUrl The event page URL.
     */
    data class InviteFriends(
        val title: String,
        val imageUrl: String,
        val eventUrl: String
    ) : EventAction()

    /**
     * Opens the conversation with the user whose ID is given.
     */
    data class OpenConversation(
        val userId: String
    ) : EventAction()

    /**
     * Opens the event post with the given ID.
     */
    data class OpenEventPost(
        val postId: String
    ) : EventAction()

    /** Shows an error after joining the guest list failed. */
    data object ShowJoinGuestListError : EventAction()

    /** Shows an error after leaving the guest list failed. */
    data object ShowLeaveGuestListError : EventAction()

    /** Confirms that the guest list was left. */
    data object ShowLeaveGuestListSuccess : EventAction()

    /** Opens the given address in maps. */
    data class OpenMap(val address: String) : EventAction()

    /** Opens the ticket link. */
    data class OpenTickets(val url: String) : EventAction()

    /**
     * Opens a user's profile.
     *
     * @param userId            The user's ID.
     * @param sourceOrigin      Where the profile was opened from.
     */
    data class OpenUserProfile(
        val userId: String,
        val phoenixPhase1Enabled: Boolean,
        val sourceOrigin: SourceOrigin
    ) : EventAction()

    /** Opens the selfie verification flow. */
    data object OpenSelfieVerification : EventAction()

    /** Adds the event to the calendar. */
    data class AddToCalendar(
        val title: String,
        val beginTime: Long,
        val endTime: Long,
        val location: String,
        val description: String
    ) : EventAction()

    /** Shares the event link. */
    data class ShareEvent(val url: String) : EventAction()

    /** Shows the Social Playbook onboarding. */
    data object ShowEvveTraOnboarding : EventAction()
}
