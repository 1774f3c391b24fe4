package dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import com.aa.swipe.R

/**
 * The manage-photos info dialog: explains the photo count shown by the section. The button sends
 * [onClick]; tapping outside or back sends [onDismiss].
 */
@Composable
fun InfoDialog(
    count: Int,
    onClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        text = { Text(pluralStringResource(R.plurals.photo_studio_info_dialog_body, count, count)) },
        confirmButton = {
            TextButton(onClick = onClick) {
                Text(stringResource(R.string.got_it))
            }
        },
    )
}
