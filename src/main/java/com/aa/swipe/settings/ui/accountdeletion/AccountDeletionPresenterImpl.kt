package com.aa.swipe.settings.ui.accountdeletion

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.aa.swipe.R
import com.aa.swipe.settings.domain.DeletionDialogState
import com.aa.swipe.settings.domain.DeletionStateResolver

/**
 * Fetches the deletion state from [getAccountDeletionEligibility] and shows the matching message:
 * a subscription that is still active, one that renews through the store, one that renews
 * elsewhere, or the plain confirmation (also used when the check failed).
 */
class AccountDeletionPresenterImpl(
    private val getAccountDeletionEligibility: DeletionStateResolver,
) : AccountDeletionDialog {

    override suspend fun show(activity: Activity, onConfirm: () -> Unit) {
        val state = getAccountDeletionEligibility.fetchDeletionState()
        // The activity may have gone while the state was fetched; then nothing is shown.
        if (activity.isFinishing) return
        val message = when (state) {
            DeletionDialogState.SubStillActive -> R.string.delete_account_dialog_with_active_sub_message
            DeletionDialogState.SubHasAutoRenewal -> R.string.delete_account_dialog_with_sub_message
            is DeletionDialogState.SubHasAutoRenewalForNonBilling -> R.string.delete_account_dialog_with_sub_not_google_message
            DeletionDialogState.DeletionAllowed,
            DeletionDialogState.Unknown -> R.string.delete_account_dialog_mesage
        }
        AlertDialog.Builder(activity)
            .setTitle(R.string.delete_account_dialog_title)
            .setMessage(message)
            .setPositiveButton(R.string.delete_account_dialog_positive) { _, _ -> onConfirm() }
            .setNegativeButton(R.string.delete_account_dialog_negative, null)
            .show()
    }
}
