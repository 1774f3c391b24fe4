/*
 * Renders RacConfirmationDialog in Compose previews with a sample username and empty callbacks, so
 * the BLOCK and UNMATCH messages can be checked visually.
 */
package com.aa.swipe.user.report

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

internal object BlockDialogSingletons {
    @Preview(name = "BLOCK", showBackground = true, showSystemUi = false)
    @Composable
    private fun blockDialogPreview() {
        // confirmLabel is omitted, so the default confirm string resource shows; the empty lambdas
        // make both buttons inert.
        RacConfirmationDialog(
            username = "Carmen",
            actionType = ReportActionType.BLOCK,
            onDismissed = {},
            onConfirmed = {},
        )
    }

    @Preview(name = "UNMATCH", showBackground = true, showSystemUi = false)
    @Composable
    private fun unmatchDialogPreview() {
        // Shows the unmatch message branch instead.
        RacConfirmationDialog(
            username = "Carmen",
            actionType = ReportActionType.UNMATCH,
            onDismissed = {},
            onConfirmed = {},
        )
    }
}
