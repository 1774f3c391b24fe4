/*
 * Builds a two-button AlertDialog from the cmp_exit title, subtitle and button strings. The
 * positive button passes the given ConsentViewModel to
 * ConsentChangesConfirmationDialogViewModel.discardConsentChanges, which clears the consent tables
 * and dispatches DisableAndClose, and then dismisses the dialog. The negative button only
 * dismisses it. Callers create the dialog through createDialog and must show it themselves.
 */
package com.aa.swipe.consent.dialog.view

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import com.aa.swipe.consent.dialog.viewmodel.ConsentChangesConfirmationDialogViewModel
import com.aa.swipe.consent.main.viewmodel.ConsentViewModel
import com.aa.swipe.R
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

@ExperimentalCoroutinesApi
@FlowPreview
class ConsentChangesConfirmationDialog
constructor(context: Context) : AlertDialog(context) {

    companion object {
        fun createDialog(
            context: Context,
            consentChangesConfirmationDialogViewModel: ConsentChangesConfirmationDialogViewModel,
            consentViewModel: ConsentViewModel):
                    ConsentChangesConfirmationDialog {
            return ConsentChangesConfirmationDialog(context).apply {
                setTitle(context.resources.getString(R.string.cmp_exit_title))
                setMessage(context.resources.getString(R.string.cmp_exit_subtitle))
                // The dialog is dismissed as soon as discardConsentChanges returns, which is
                // before its io coroutine has deleted the rows or dispatched the action.
                setButton(DialogInterface.BUTTON_POSITIVE, context.resources.getString(R.string.cmp_exit_without_saving)) { _, _ ->
                    consentChangesConfirmationDialogViewModel.discardConsentChanges(consentViewModel)
                    dismiss()
                }
                setButton(DialogInterface.BUTTON_NEGATIVE, context.resources.getString(R.string.cmp_exit_cancel)) { _, _ ->
                    dismiss()
                }
            }
        }
    }

}
