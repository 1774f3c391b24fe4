/*
 * Builds an alert that asks for marketing-email consent and cannot be cancelled. Each of the two
 * buttons sends UpdateEmailConsent to the email view model, true for agree and false for disagree.
 * It then moves onboarding on and dismisses the dialog. So consent is recorded first, whichever
 * answer is given.
 */
package com.aa.swipe.onboarding.email.dialog

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import com.aa.swipe.onboarding.email.model.CaptureEmailAction
import com.aa.swipe.onboarding.email.viewModel.CaptureEmailViewModel
import com.aa.swipe.onboarding.main.viewmodel.OnboardingViewModel
import com.aa.swipe.R
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

@ExperimentalCoroutinesApi
@FlowPreview
class CaptureEmailAlertDialog(context: Context) : AlertDialog(context) {

    companion object {
        /**
         * Both view models are captured by the button lambdas, which use them when a button is
         * pressed.
         */
        fun createDialog(
            context: Context,
            onboardingViewModel: OnboardingViewModel,
            captureEmailViewModel: CaptureEmailViewModel
        ): CaptureEmailAlertDialog {
            val dialog = CaptureEmailAlertDialog(context)
            dialog.setTitle(context.resources.getString(R.string.capture_marketing_alert_title))
            dialog.setMessage(context.resources.getString(R.string.capture_marketing_alert_subtitle))
            dialog.setButton(
                DialogInterface.BUTTON_POSITIVE,
                context.resources.getString(R.string.capture_marketing_agree)
            ) { _: DialogInterface, _: Int ->
                captureEmailViewModel.dispatchAction(CaptureEmailAction.UpdateEmailConsent(true))
                // Both buttons advance onboarding, so the answer never blocks the flow; only the
                // consent value sent differs.
                onboardingViewModel.showNextState()
                dialog.dismiss()
            }
            dialog.setButton(
                DialogInterface.BUTTON_NEGATIVE,
                context.resources.getString(R.string.capture_marketing_disagree)
            ) { _: DialogInterface, _: Int ->
                captureEmailViewModel.dispatchAction(CaptureEmailAction.UpdateEmailConsent(false))
                onboardingViewModel.showNextState()
                dialog.dismiss()
            }
            // Outside taps and the back key cannot close the dialog, so the user must press one of
            // the two buttons to continue.
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false);
            return dialog
        }
    }

}
