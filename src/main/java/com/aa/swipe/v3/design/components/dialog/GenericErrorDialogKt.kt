/*
 * Shows a Material 3 alert dialog whose title, body and single button text come from string
 * resources, and pressing the button runs onConfirm.
 */
package com.aa.swipe.v3.design.components.dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

@Composable
fun GenericErrorDialog(onConfirm: () -> Unit) {
    // Back presses and outside taps are ignored, so the dialog stays until the caller removes it
    // from composition.
    AlertDialog(
        onDismissRequest = {
            // Prevent auto-dismiss
        },
        confirmButton = {
            TextButton(
                onClick = { onConfirm() },
            ) {
                Text(stringResource(2131952817))
            }
        },
        title = { Text(stringResource(2131952937)) },
        text = { Text(stringResource(2131952935)) },
    )
}
