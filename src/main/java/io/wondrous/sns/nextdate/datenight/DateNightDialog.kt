/*
 * Base dialog fragment for the date night screens. It builds a frameless dialog that ignores
 * outside touches, sends the back press to dismissCancelled, and keeps the host activity's screen
 * on from onCreateDialog until onDetach. Every close goes through dismissWithResult, which sets a
 * result with FragmentUtils and then dismisses. A nested confirmation modal lives in the child
 * fragment manager under a fixed tag. Only its RESULT_OK reply under the matching request id
 * closes this dialog with BUTTON_NEGATIVE, and the modal is dismissed by tag whenever this dialog
 * is.
 */
package io.wondrous.sns.nextdate.datenight

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager

import com.aa.swipe.R

import com.meetme.util.android.FragmentUtils

import io.wondrous.sns.fragment.SnsDialogDaggerFragment
import io.wondrous.sns.fragment.modalDialog

abstract class DateNightDialog<T : SnsDialogDaggerFragment<T>> : SnsDialogDaggerFragment<T>() {

    override fun getTheme() = R.style.Sns_ModalDialogTheme_DateNight

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The back press runs dismissCancelled, which subclasses may override, so it never takes
        // the default cancel path.
        return object : Dialog(requireContext(), theme) {
            override fun onBackPressed() {
                dismissCancelled()
            }
        }.also {
            // The flag goes on the activity's window, not the dialog's, so onDetach must clear it
            // there.
            requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            it.setCanceledOnTouchOutside(false)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Removing the nested confirmation first stops it from staying on screen after its parent
        // is gone.
        FragmentUtils.dismissByTag(childFragmentManager, TAG_CLOSE_NEARBY_CONFIRMATION_DIALOG)
        super.onDismiss(dialog)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a positive reply from the confirmation ends this dialog, and any other result code
        // leaves it open.
        if (requestCode == R.id.sns_request_date_night_close_nearby_confirmation_dialog && resultCode == Activity.RESULT_OK) {
            dismissWithResult(DialogInterface.BUTTON_NEGATIVE)
        }
    }

    fun showCloseNearbyConfirmation(participantName: String) {
        requireContext().modalDialog {
            title = getString(R.string.sns_date_night_close_nearby_confirmation_dialog_title)
            body = getString(R.string.sns_date_night_close_nearby_confirmation_dialog_message, participantName)
            primaryButtonText = getString(R.string.sns_date_night_close_nearby_confirmation_dialog_end_connection)
            footnote = getString(R.string.cancel)
            themeRes = R.style.Sns_ModalDialogTheme_DateNight
        }.showForResult(childFragmentManager, TAG_CLOSE_NEARBY_CONFIRMATION_DIALOG, R.id.sns_request_date_night_close_nearby_confirmation_dialog)
    }

    open fun dismissCancelled() {
        dismissWithResult(DialogInterface.BUTTON_NEGATIVE)
    }

    fun dismissWithResult(resultCode: Int, intent: Intent? = null) {
        FragmentUtils.setResult(this, resultCode, intent)
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME is applied with the same theme that getTheme returns.
        setStyle(STYLE_NO_FRAME, theme)
    }

    override fun onDetach() {
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onDetach()
    }

    companion object {
        private const val TAG_CLOSE_NEARBY_CONFIRMATION_DIALOG = "close_nearby_confirmation_dialog"
    }
}
