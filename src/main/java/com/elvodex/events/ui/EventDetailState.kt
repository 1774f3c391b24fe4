/*
 * Holds the event detail screen state: loading flags, the event, loaded guest previews and count,
 * current-user profile fields, and visibility flags for sheets and dialogs. Derived properties
 * combine the event's past and RSVP flags with the loaded guest list size to decide whether guests
 * and their count are exposed.
 */
package com.elvodex.events.ui

import app.events2.EventDetailModel
import app.events2.GuestPreviewModel
import app.verification2.SelfieVerificationGateModel
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.ImmutableList
import app.base.viewmodel.UiState

/**
 * Defaults start in loading with no event and nothing shown.
 */
data class EventDetailState(
    val isLoading: Boolean = true,
    val event: EventDetailModel? = null,
    val isGuestListVisible: Boolean = false,
    val isGuestListLoading: Boolean = false,
    val guests: ImmutableList<GuestPreviewModel> = persistentListOf(),
    val guestCount: Int = 0,
    val currentUserPhotoUrl: String = "",
    val currentUserName: String = "",
    val currentUserAge: String = "",
    val areGuestPhotosBlurred: Boolean = false,
    val error: String? = null,
    val isGoingToEventSheetVisible: Boolean = false,
    val isGoingToEventConfirmationVisible: Boolean = false,
    val isFullScreenImageVisible: Boolean = false,
    val isDescriptionSheetVisible: Boolean = false,
    val isGuestListInfoSheetVisible: Boolean = false,
    val isLiking: Boolean = false,
    val isJoinGuestListSheetVisible: Boolean = false,
    val isJoiningGuestList: Boolean = false,
    val isLeaveGuestListConfirmationVisible: Boolean = false,
    val isLeavingGuestList: Boolean = false,
    val isEventExpiredDialogVisible: Boolean = false,
    val selfieVerificationGate: SelfieVerificationGateModel? = null,
    val isSelfieVerified: Boolean = false
) : UiState() {
    /**
     * Both this and isEventOngoing are false while event is null.
     */
    val isEventExpired: Boolean
        get() = event != null && event.isPast && event.isRsvpd
    val isEventOngoing: Boolean
        get() = event != null && event.isPast && !event.isRsvpd
    /**
     * With guestCount 12 but only 3 guests loaded on a non-expired event, this yields 0.
     */
    val visibleGuestCount: Int
        get() = if (isGuestListAvailable) guestCount else 0
    val visibleGuests: ImmutableList<GuestPreviewModel>
        get() = if (isGuestListAvailable) guests else persistentListOf()
    /**
     * Counts only loaded previews, not guestCount, and ignores isEventExpired.
     */
    val isGuestListNotFull: Boolean
        get() = guests.size < MIN_VISIBLE_GUESTS
    /**
     * For a past event without RSVP, 4 loaded guests hide the list even when isGuestListVisible is
     * set; otherwise loading alone shows it.
     */
    val shouldShowGuestList: Boolean get() =
        if (isEventOngoing) {
            isGuestListVisible && guests.size >= MIN_VISIBLE_GUESTS
        } else {
            isGuestListVisible || isGuestListLoading
        }
    /**
     * An expired event exposes guests regardless of how few are loaded.
     */
    val isGuestListAvailable: Boolean
        get() = isEventExpired || guests.size >= MIN_VISIBLE_GUESTS

    companion object {
        const val MIN_VISIBLE_GUESTS = 5
    }
}
