package com.aa.swipe.user.report

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.aa.swipe.ui.compose.theme.SwipeThemeV1Locals
import app.ui.text2.Text
import app.designtokens2.ColorToken
import app.design.tokens.DesignTokens
import app.design.tokens.TypographyBodyTokens

/**
 * Confirmation dialog with a confirm action and a Cancel action.
 *
 * Use [RacConfirmationDialog] for typed actions (BLOCK / REPORT / UNMATCH).
 */
@Composable
fun ConfirmationDialog(
    text: String,
    confirmLabel: String,
    onDismissed: () -> Unit,
    onConfirmed: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Back press, outside tap and Cancel all call onDismissed, so the caller cannot tell them
    // apart. The dialog shows while it is composed, and neither callback hides it, so the caller
    // must stop composing it after either one.
    AlertDialog(
        modifier = modifier,
        onDismissRequest = onDismissed,
        confirmButton = {
            TextButton(onClick = onConfirmed) {
                Text(
                    text = confirmLabel,
                    color = ColorToken(SwipeThemeV1Locals.colorScheme.textActionPrimary),
                    style = TypographyBodyTokens.md,
                )
            }
        },
        dismissButton = {
            TextButton(onClick = onDismissed) {
                // The platform cancel string is used, so this label follows the device locale
                // without an app string.
                Text(
                    text = stringResource(android.R.string.cancel),
                    color = ColorToken(SwipeThemeV1Locals.colorScheme.textActionPrimary),
                    style = TypographyBodyTokens.sm,
                )
            }
        },
        text = {
            Text(
                text = text,
                color = DesignTokens.Color.OnBackground.primary,
                style = TypographyBodyTokens.md,
            )
        },
        containerColor = DesignTokens.Color.container.color,
    )
}

/**
 * Convenience wrapper around [ConfirmationDialog] for the common case of
 * confirming a BLOCK / REPORT / UNMATCH action against a specific user.
 *
 * The body copy is derived from [actionType]; the confirm button label
 * defaults to a string resource but can be overridden.
 */
@Composable
fun RacConfirmationDialog(
    username: String,
    actionType: ReportActionType,
    onDismissed: () -> Unit,
    onConfirmed: () -> Unit,
    modifier: Modifier = Modifier,
    confirmLabel: String = stringResource(com.aa.swipe.R.string.rac_dialog_confirm),
) {
    // This when has no else branch, so each new ReportActionType value needs its own message here.
    val text = when (actionType) {
        // Each action type has its own message; username is passed as the format argument.
        ReportActionType.REPORT -> stringResource(com.aa.swipe.R.string.report_rac_dialog_message, username)
        ReportActionType.BLOCK -> stringResource(com.aa.swipe.R.string.rac_dialog_message, username)
        ReportActionType.UNMATCH -> stringResource(com.aa.swipe.R.string.rac_dialog_message_unmatch, username)
    }
    // Every action type gets the same confirm label unless the caller overrides it.
    ConfirmationDialog(
        modifier = modifier,
        text = text,
        confirmLabel = confirmLabel,
        onDismissed = onDismissed,
        onConfirmed = onConfirmed,
    )
}
