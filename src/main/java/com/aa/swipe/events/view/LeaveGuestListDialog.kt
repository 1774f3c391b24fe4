/*
 * Shows two modal dialogs, one asking the user to confirm leaving a guest list and one saying an
 * event has expired, both drawn by one private layout. Each public function opens a Compose Dialog
 * whose dismiss request (back press or tap outside) calls onDismiss, then hands its callbacks to a
 * private content function. That content function loads the title, message and button labels from
 * string resources and fills the shared layout's button row with its own buttons.
 */
package com.aa.swipe.events.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens
import app.designtokens2.tokenBackground
import com.aa.swipe.R
import com.aa.swipe.v3.design.components.button.ButtonStyles
import com.aa.swipe.v3.design.components.button.Ghost
import com.aa.swipe.v3.design.components.button.PrimaryString
import app.ui.text2.Text

/**
 * Shared dialog layout: a title, a message and a row of buttons supplied by the caller.
 */
@Composable
private fun GuestListConfirmationDialogContent(
    title: String,
    message: String,
    modifier: Modifier = Modifier,
    buttons: @Composable RowScope.() -> Unit,
) {
    // Clip is applied before the background so the container color stays inside the rounded
    // corners, and the padding comes last so the 14dp inset sits inside the colored area.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(DesignTokens.BorderRadius.blockProfile.radius)
            .tokenBackground(color = DesignTokens.Color.container)
            .padding(14.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The 24dp bottom padding separates the title and message from the button row.
        Column(
            modifier = Modifier.padding(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
                color = DesignTokens.Color.OnBackground.primary,
                style = TypographyBodyTokens.lgBold,
            )
            Text(
                text = message,
                color = DesignTokens.Color.OnBackground.primary,
                style = TypographyBodyTokens.md,
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // The buttons run in RowScope, so callers can size them with Modifier.weight, and the
            // row puts a 16dp gap between them.
            buttons()
        }
    }
}

/**
 * Tapping Cancel and dismissing the dialog both call onDismiss, so the caller cannot tell the two
 * apart.
 */
@Composable
fun LeaveGuestListDialog(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    Dialog(onDismissRequest = onDismiss) {
        LeaveGuestListDialogContent(
            onConfirm = onConfirm,
            onDismiss = onDismiss,
        )
    }
}

@Composable
private fun LeaveGuestListDialogContent(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    GuestListConfirmationDialogContent(
        title = stringResource(R.string.leave_guest_list_title),
        message = stringResource(R.string.leave_guest_list_message),
        modifier = modifier,
    ) {
        // Both buttons have weight 1f, so each takes half of the row width left after the 16dp
        // gap.
        ButtonStyles.ButtonVariantStyle.Ghost(
            modifier = Modifier.weight(1f),
            text = stringResource(R.string.cancel),
            enabled = true,
            onClick = onDismiss,
        )
        // This is the only place that calls onConfirm.
        ButtonStyles.ButtonVariantStyle.PrimaryString(
            modifier = Modifier.weight(1f),
            text = stringResource(R.string.leave_guest_list),
            enabled = true,
            onClick = onConfirm,
        )
    }
}

/**
 * There is no confirm callback here: the single action button and a dismiss request both call
 * onDismiss.
 */
@Composable
fun EventExpiredDialog(onDismiss: () -> Unit) {
    Dialog(onDismissRequest = onDismiss) {
        EventExpiredDialogContent(onDismiss = onDismiss)
    }
}

@Composable
private fun EventExpiredDialogContent(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    GuestListConfirmationDialogContent(
        title = stringResource(R.string.event_expired_title),
        message = stringResource(R.string.event_expired_message),
        modifier = modifier,
    ) {
        // This is the only weighted button in the row, so it fills the full row width.
        ButtonStyles.ButtonVariantStyle.PrimaryString(
            modifier = Modifier.weight(1f),
            text = stringResource(R.string.event_expired_action),
            enabled = true,
            onClick = onDismiss,
        )
    }
}
