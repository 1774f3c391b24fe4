/*
 * Builds an AlertDialog whose content is a data-bound selfie verification status layout tied to
 * the given view model, with a custom window background and no user dismissal.
 */
package app.selfie.dialog

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.aa.swipe.R
import com.aa.swipe.databinding.SelfieVerificationStatusBinding
import com.aa.swipe.selfie.status.viewmodel.SelfieVerificationStatusViewModel

object SelfieVerificationStatusDialogFactory {
    internal fun createDialog(
        context: Context,
        layoutInflater: LayoutInflater,
        selfieVerificationStatusViewModel: SelfieVerificationStatusViewModel
    ): AlertDialog {
        val builder = AlertDialog.Builder(context)
        // Inflated with a null parent and attachToParent false, because the dialog hosts the root
        // view itself.
        val binding: SelfieVerificationStatusBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.dialog_selfie_verification_failed,
            null,
            false
        )
        // Binding the view model lets the layout's expressions read its state.
        binding.viewModel = selfieVerificationStatusViewModel
        val dialog = builder.setView(binding.root).create()
        // Together with the next line, this keeps the back press and outside taps from dismissing
        // the dialog.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        // The window can be null, so the background is set only when it exists.
        dialog.window?.setBackgroundDrawable(context.getDrawable(R.drawable.selfie_verification_bg))
        // The dialog is returned unshown, so the caller must call show().
        return dialog
    }
}
