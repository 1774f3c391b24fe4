package facecheck.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.verification.R
import verification.ui.VerificationTheme

/**
 * Blocking error dialog. Retrying is the only way out, since it cannot be dismissed.
 */
@Composable
internal fun FaceCheckErrorDialog(
    onRetry: () -> Unit,
) {
    // Back press and outside taps do nothing. The dialog stays until the caller stops composing it
    // after onRetry.
    Dialog(
        onDismissRequest = {}, // Prevent user from dismissing the dialog manually
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
    ) {
        FaceCheckDialogCard(
            iconRes = VerificationTheme.icons.errorIcon,
            title = stringResource(R.string.face_check_error_title),
            message = stringResource(R.string.face_check_error_message),
            ctaLabel = stringResource(R.string.face_check_error_cta),
            onCtaClick = onRetry,
        )
    }
}
