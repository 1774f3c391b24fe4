/*
 * Builds two face check error prompts: a framework AlertDialog that offers to open settings, and a
 * Compose dialog that can only be left through its retry button.
 */
package facecheck.ui

import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.verification.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import verification.ui.VerificationTheme

/**
 * Returns the dialog without showing it, so the caller must call show(). The negative button has
 * no listener, so tapping it only dismisses the dialog.
 */
internal fun createOpenSettingsDialog(
    context: Context,
    onOpenSettings: () -> Unit,
): AlertDialog = AlertDialog.Builder(context)
    .setTitle(context.getString(R.string.face_check_settings_title))
    .setMessage(context.getString(R.string.face_check_settings_message))
    .setPositiveButton(
        context.getString(R.string.face_check_settings_open_settings)
    ) { _, _ -> onOpenSettings() }
    .setNegativeButton(context.getString(R.string.face_check_settings_dismiss), null)
    .create()

@Composable
internal fun FaceCheckErrorDialog(
    onRetry: () -> Unit,
) {
    Dialog(
        onDismissRequest = {}, // Prevent user from dismissing the dialog manually
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
    ) {
        // Back press, outside taps and dismiss requests are all ignored, so onRetry is the only
        // way out. The dialog stays on screen until the caller stops composing it.
        FaceCheckDialogCard(
            iconRes = VerificationTheme.icons.errorIcon,
            title = stringResource(R.string.face_check_error_title),
            message = stringResource(R.string.face_check_error_message),
            ctaLabel = stringResource(R.string.face_check_error_cta),
            onCtaClick = onRetry,
        )
    }
}
