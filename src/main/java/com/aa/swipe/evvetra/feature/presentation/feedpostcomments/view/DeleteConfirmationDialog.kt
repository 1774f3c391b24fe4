/*
 * Asks the user to confirm deleting their comment in a Material alert dialog. Delete calls
 * onConfirmation, while both the Cancel button and a dismissal from outside the dialog go to
 * onDismissRequest. The dialog stays shown until the caller stops composing it.
 */
package com.aa.swipe.evvetra.feature.presentation.feedpostcomments.view

import androidx.compose.material.AlertDialog
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import design.tokens.ModeColor

@Composable
internal fun DeleteConfirmationDialog(
    onDismissRequest: () -> Unit,
    onConfirmation: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = { onDismissRequest() },
        confirmButton = {
            TextButton(
                onClick = { onConfirmation() },
            ) {
                // Confirming never calls onDismissRequest, so removing the dialog after a delete
                // is left to the onConfirmation handler.
                Text("Delete")
            }
        },
        dismissButton = {
            TextButton(
                onClick = { onDismissRequest() },
            ) {
                Text("Cancel")
            }
        },
        title = {
            Text(
                text = "Delete comment?",
                color = ModeColor.OnBackground.primary.color,
                style = MaterialTheme.typography.h6
            )
        },
        text = {
            Text(
                text = "Are you sure you'd like to delete your comment?",
                color = ModeColor.OnBackground.secondary.color,
                style = MaterialTheme.typography.body2
            )
        }
    )
}
