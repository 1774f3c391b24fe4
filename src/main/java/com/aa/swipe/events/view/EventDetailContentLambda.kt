/*
 * Renders the guest-list section of an event detail screen by mapping event state and current-user
 * fields onto GuestListPreview. Each user interaction becomes an EventScreenAction sent through
 * the shared ActionDispatcher, so this composable keeps no state and leaves the handling to
 * whatever consumes the dispatcher.
 */
package com.aa.swipe.events.view

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elvodex.events.ui.EventScreenAction
import dispatch.ActionDispatcher
import kotlinx.collections.immutable.ImmutableList
import app.events2.EventDetailModel
import app.events2.GuestPreviewModel

/**
 * Nullable current-user fields are accepted here and turned into empty strings below, so the
 * preview never receives null.
 */
@Composable
fun EventDetailContent(
    event: EventDetailModel,
    guests: ImmutableList<GuestPreviewModel>,
    guestCount: Int,
    currentUserPhotoUrl: String?,
    currentUserName: String?,
    currentUserAge: String?,
    areGuestPhotosBlurred: Boolean,
    isGuestListLoading: Boolean,
    dispatcher: ActionDispatcher,
) {
    // The guest list shows the user as attending when they have RSVP'd.
    val isRsvpd = event.isRsvpd
    // The count goes to the title parameter, and past events turn on the empty state. The join
    // action carries a fixed source label, while guest taps forward the tapped user's id.
    GuestListPreview(
        guests = guests,
        title = guestCount,
        userPhotoUrl = currentUserPhotoUrl.orEmpty(),
        currentUserName = currentUserName.orEmpty(),
        currentUserAge = currentUserAge.orEmpty(),
        isJoined = isRsvpd,
        onJoinClick = { dispatcher.dispatch(EventScreenAction.JoinGuestListClicked("guest_list")) },
        onLeaveClick = { dispatcher.dispatch(EventScreenAction.LeaveGuestListClicked) },
        onInfoClick = { dispatcher.dispatch(EventScreenAction.GuestListInfoClicked) },
        onViewAllGuestsClick = { dispatcher.dispatch(EventScreenAction.ViewAllGuestsClicked) },
        onGuestClick = { userId -> dispatcher.dispatch(EventScreenAction.GuestProfileClicked(userId)) },
        modifier = Modifier.padding(horizontal = 12.dp),
        areGuestPhotosBlurred = areGuestPhotosBlurred,
        isLoading = isGuestListLoading,
        showEmptyState = event.isPast,
    )
}
