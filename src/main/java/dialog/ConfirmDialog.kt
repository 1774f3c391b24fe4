package dialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.aa.swipe.R

/**
 * Asks the member to confirm a consent: its confirm button runs the given block, cancel only closes it.
 */
object ConfirmDialog {
    fun create(activity: Activity, onConfirm: () -> Unit): AlertDialog =
        AlertDialog.Builder(activity)
            .setTitle(R.string.privacy_preference_consent_modal_title)
            .setMessage(R.string.privacy_preference_consent_modal_message)
            .setPositiveButton(R.string.privacy_preference_consent_modal_confirm) { _, _ -> onConfirm() }
            .setNegativeButton(R.string.privacy_preference_consent_modal_cancel, null)
            .create()
}
