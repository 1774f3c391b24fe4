/*
 * Draws the header and footer ad slots of the messages screen. Each is an AnimatedVisibility that
 * expands and fades in, then shrinks and fades out, under a MutableTransitionState the caller
 * owns. Both unpack their state into the shared AdSlotContent row, so they differ only in the
 * state type they take. Neither slot changes its own visibility: a tap calls onClicked or
 * onClosed, and the caller sets the transition state's target.
 */
package app.messages.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.messages.list.FooterAdSlotState
import app.messages.list.HeaderAdSlotState

/**
 * The ad slot above the message list. The last non-null content is passed in, so the exit
 * animation still has something to show after the state clears it.
 */
@Composable
fun HeaderAdSlot(
    visibleState: MutableTransitionState<Boolean>,
    viewState: HeaderAdSlotState?,
    onClicked: () -> Unit,
    onClosed: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Visibility follows visibleState rather than a plain Boolean, so the caller can start the
    // slot hidden and read currentState to learn when the exit animation has ended.
    AnimatedVisibility(
        visibleState = visibleState,
        modifier = modifier,
        enter = expandVertically() + fadeIn(),
        exit = shrinkVertically() + fadeOut(),
    ) {
        // A null state while visibleState is true draws nothing inside the animated container.
        if (viewState != null) {
            AdSlotContent(
                viewState.title,
                viewState.description,
                viewState.leadingIcon,
                viewState.leadingIconSize,
                viewState.dismissIcon,
                onClicked,
                onClosed,
            )
        }
    }
}

/**
 * The ad slot above the input bar; same layout as the header slot.
 */
@Composable
fun FooterAdSlot(
    visibleState: MutableTransitionState<Boolean>,
    viewState: FooterAdSlotState?,
    onClicked: () -> Unit,
    onClosed: () -> Unit,
    modifier: Modifier = Modifier,
) {
    AnimatedVisibility(
        visibleState = visibleState,
        modifier = modifier,
        enter = expandVertically() + fadeIn(),
        exit = shrinkVertically() + fadeOut(),
    ) {
        if (viewState != null) {
            AdSlotContent(
                viewState.title,
                viewState.description,
                viewState.leadingIcon,
                viewState.leadingIconSize,
                viewState.dismissIcon,
                onClicked,
                onClosed,
            )
        }
    }
}

// Optional leading icon, title over description, and a dismiss button when an icon is given.
@Composable
private fun AdSlotContent(
    title: String,
    description: String,
    leadingIcon: Int?,
    leadingIconSize: Dp,
    dismissIcon: Int?,
    onClicked: () -> Unit,
    onClosed: () -> Unit,
) {
    // clickable sits before padding, so the 16 by 12 dp margin also takes taps. The nested
    // IconButton handles its own clicks, so a tap on it calls onClosed, not onClicked.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClicked)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With no leading icon there is no Image and no extra gap, because spacedBy only adds 12
        // dp between children that are present.
        if (leadingIcon != null) {
            Image(
                painter = painterResource(id = leadingIcon),
                contentDescription = null,
                modifier = Modifier.size(leadingIconSize),
            )
        }
        // weight(1f) gives the text column the width left over after the icon and the dismiss
        // button, so long text wraps instead of pushing the button off the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = title, fontWeight = FontWeight.SemiBold)
            Text(text = description)
        }
        // With no dismiss icon the row offers no way to close itself; only the caller's transition
        // state can hide it.
        if (dismissIcon != null) {
            IconButton(onClick = onClosed) {
                Icon(painter = painterResource(id = dismissIcon), contentDescription = null)
            }
        }
    }
}
