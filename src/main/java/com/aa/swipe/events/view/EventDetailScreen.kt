/*
 * Turns one EventDetailState into a single Box with three possible bodies: the scrolling event
 * column when an event is present, a spinner while loading, or an error with retry. After the
 * body, the same Box composes each sheet and dialog whose state flag is set, then the toast. The
 * screen keeps no state of its own except the scroll position; what it shows changes only when a
 * new state arrives, and every change it requests leaves through the dispatcher.
 */
package com.aa.swipe.events.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.tokens.DesignTokens
import coil.compose.AsyncImage
import com.aa.swipe.R
import com.aa.swipe.v3.design.components.toast.ToastDefaults
import com.aa.swipe.v3.design.components.toast.ToastDefaults.ToastState
import com.aa.swipe.v3.design.components.toast.TopSnackbar
import com.aa.swipe.selfie.gate.view.SelfieVerificationRequiredDialog
import com.elvodex.events.ui.EventDetailState
import com.elvodex.events.ui.EventScreenAction
import dispatch.ActionDispatcher

/** Lines of the description shown before "see more" opens the full text in a sheet. */
private const val DESCRIPTION_PREVIEW_LINES = 4

/**
 * The event detail destination: the event (image, title, date, place, description, tips, guest
 * list) with its actions, the sheets and dialogs the state asks for, and the toast on top. Every
 * tap becomes an [EventScreenAction] sent to [dispatcher].
 */
@Composable
fun EventDetailScreen(
    state: EventDetailState,
    dispatcher: ActionDispatcher,
    toastState: ToastState,
) {
    // Reading the event into a local once lets the compiler treat it as non-null inside the
    // branches below, and keeps the body and the sheets further down working from the same value.
    val event = state.event
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(DesignTokens.Color.background.color),
    ) {
        // Branch order matters: an event that is present wins even while isLoading is true, so
        // reloading keeps the content on screen. The error body is reached only with no event and
        // no loading, even when state.error is null.
        when {
            event != null -> Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // The Box stacks the close button over the top-left corner of the image.
                Box {
                    // The image is cropped to a full-width square, and tapping it sends
                    // ImageClicked.
                    AsyncImage(
                        model = event.imageUrl,
                        contentDescription = event.title,
                        contentScale = ContentScale.Crop,
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(1f)
                            .clickable { dispatcher.dispatch(EventScreenAction.ImageClicked) },
                    )
                    // statusBarsPadding moves the button down by the status bar's height, so it
                    // stays clear of the bar when the image is drawn beneath it. Its icon content
                    // comes from EventDetailLambdas.titleLambda.
                    IconButton(
                        onClick = { dispatcher.dispatch(EventScreenAction.CloseClicked) },
                        modifier = Modifier.statusBarsPadding(),
                    ) { EventDetailLambdas.titleLambda() }
                }
                Column(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // Each badge gets one chip, in list order; an empty list gives no chips.
                    event.badges.forEach { EventBadgeChip(model = it) }
                    Text(text = event.title, fontSize = 24.sp, fontWeight = FontWeight.Bold)
                    Text(text = event.dateTime)
                    // The address is used when it is present; when it is null, the location is
                    // used instead. Tapping either sends LocationClicked.
                    Text(
                        text = event.address ?: event.location,
                        modifier = Modifier.clickable { dispatcher.dispatch(EventScreenAction.LocationClicked) },
                    )
                    // The preview stops at DESCRIPTION_PREVIEW_LINES lines and ends in an ellipsis
                    // when the text is longer.
                    Text(
                        text = event.description,
                        maxLines = DESCRIPTION_PREVIEW_LINES,
                        overflow = TextOverflow.Ellipsis,
                    )
                    // The "see more" link is shown even when the description fits within the
                    // preview lines. The full text appears only once the state sets
                    // isDescriptionSheetVisible.
                    Text(
                        text = stringResource(R.string.see_more),
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier.clickable { dispatcher.dispatch(EventScreenAction.ViewMoreClicked) },
                    )
                    // The tickets button shows only when the event has a ticket link.
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        if (event.rsvpUrl != null) {
                            // TicketsClicked is built with its default arguments, so each tap
                            // sends a new instance.
                            Button(onClick = { dispatcher.dispatch(EventScreenAction.TicketsClicked()) }) {
                                Text(text = stringResource(R.string.events_discover_ticket_button))
                            }
                        }
                        // Add to calendar is always offered. Share, below it, is offered only when
                        // the event has a shareUrl.
                        IconButton(onClick = { dispatcher.dispatch(EventScreenAction.AddToCalendarClicked) }) {
                            Icon(imageVector = Icons.Filled.DateRange, contentDescription = null)
                        }
                        if (event.shareUrl != null) {
                            IconButton(onClick = { dispatcher.dispatch(EventScreenAction.ShareClicked) }) {
                                Icon(imageVector = Icons.Filled.Share, contentDescription = null)
                            }
                        }
                    }
                }
                // The carousel is composed even when there are no tips, and each tip's call to
                // action comes back as TipCtaClicked carrying that tip.
                EventTipsCarousel(
                    tips = event.tips,
                    onCtaClick = { dispatcher.dispatch(EventScreenAction.TipCtaClicked(it)) },
                    modifier = Modifier.padding(horizontal = 16.dp),
                )
                // The guest section takes its guests and count from the state's visible values
                // rather than from the event, and is composed only when shouldShowGuestList is
                // set.
                if (state.shouldShowGuestList) {
                    EventDetailContent(
                        event = event,
                        guests = state.visibleGuests,
                        guestCount = state.visibleGuestCount,
                        currentUserPhotoUrl = state.currentUserPhotoUrl,
                        currentUserName = state.currentUserName,
                        currentUserAge = state.currentUserAge,
                        areGuestPhotosBlurred = state.areGuestPhotosBlurred,
                        isGuestListLoading = state.isGuestListLoading,
                        dispatcher = dispatcher,
                    )
                }
            }

            // The spinner shows only when there is no event; see the branch order above.
            state.isLoading -> CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))

            else -> Column(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // The state's error message is shown when present; otherwise a generic fallback
                // string is used.
                Text(text = state.error ?: stringResource(R.string.something_went_wrong))
                Button(onClick = { dispatcher.dispatch(EventScreenAction.Retry) }) {
                    Text(text = stringResource(R.string.try_again))
                }
            }
        }

        // These two sheets read fields of the event, so they are composed only when an event is
        // present, even if their flags are set.
        if (event != null) {
            if (state.isDescriptionSheetVisible) {
                EventDescriptionBottomSheet(
                    title = event.title,
                    description = event.description,
                    onDismiss = { dispatcher.dispatch(EventScreenAction.DescriptionSheetDismissed) },
                )
            }
            if (state.isGoingToEventSheetVisible) {
                GoingToEventBottomSheet(
                    event = event,
                    isConfirmationVisible = state.isGoingToEventConfirmationVisible,
                    dispatcher = dispatcher,
                )
            }
        }
        // The sheets and dialogs from here on read only the state, so they can appear over the
        // loading or error body. Each flag is checked on its own, so two set at once compose both.
        if (state.isJoinGuestListSheetVisible) {
            JoinGuestListBottomSheet(userPhotoUrl = state.currentUserPhotoUrl, dispatcher = dispatcher)
        }
        if (state.isGuestListInfoSheetVisible) {
            GuestListInfoBottomSheet(onDismiss = { dispatcher.dispatch(EventScreenAction.GuestListInfoSheetDismissed) })
        }
        if (state.isLeaveGuestListConfirmationVisible) {
            LeaveGuestListDialog(
                onConfirm = { dispatcher.dispatch(EventScreenAction.LeaveGuestListConfirmed) },
                onDismiss = { dispatcher.dispatch(EventScreenAction.LeaveGuestListDismissed) },
            )
        }
        if (state.isEventExpiredDialogVisible) {
            EventExpiredDialog(onDismiss = { dispatcher.dispatch(EventScreenAction.EventExpiredDialogDismissed) })
        }
        // A non-null gate model is enough to show the verification dialog. Both of its buttons go
        // back through the dispatcher.
        state.selfieVerificationGate?.let { gate ->
            SelfieVerificationRequiredDialog(
                model = gate,
                onVerifyMeClick = { dispatcher.dispatch(EventScreenAction.SelfieVerificationVerifyMeClicked) },
                onDismiss = { dispatcher.dispatch(EventScreenAction.SelfieVerificationModalDismissed) },
            )
        }

        // As the last child of the Box, the snackbar draws above the body. It is pinned
        // top-centre, below the status bar.
        ToastDefaults.TopSnackbar(
            state = toastState,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .statusBarsPadding(),
        )
    }
}
