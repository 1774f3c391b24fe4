package com.aa.swipe.settings.ui.accountdeletion

import android.app.Activity

/**
 * The confirmation shown before an account is deleted. [show] works out what the user must be
 * told (see [com.aa.swipe.settings.domain.DeletionDialogState]) and calls [onConfirm] only when the
 * user confirms the deletion.
 */
interface AccountDeletionDialog {
    suspend fun show(activity: Activity, onConfirm: () -> Unit)
}
