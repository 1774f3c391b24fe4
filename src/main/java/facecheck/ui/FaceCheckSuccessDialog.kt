/*
 * Shows face check success as a dialog card with a title, no message text and a single confirm
 * button.
 */
package facecheck.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.verification.R
import verification.ui.VerificationTheme

@Composable
internal fun FaceCheckSuccessDialog(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Default properties let back press and outside taps call onDismiss, unlike the error dialog.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(),
    ) {
        dialogCard(
            icon = VerificationTheme.icons.success,
            title = stringResource(R.string.face_check_success_title),
            message = null,
            primaryButtonText = stringResource(R.string.face_check_success_confirm),
            onPrimaryClick = onConfirm,
        )
    }
}
