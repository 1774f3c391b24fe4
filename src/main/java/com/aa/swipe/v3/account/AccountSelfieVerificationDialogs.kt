package com.aa.swipe.v3.account

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.viewModelScope
import app.selfie.dialog.SelfieVerificationStatusDialogFactory
import com.aa.swipe.selfie.interstitial.model.SelfieVerificationInterstitialCommand
import com.aa.swipe.selfie.interstitial.view.SelfieVerificationInterstitialDialog
import com.aa.swipe.selfie.interstitial.viewmodel.SelfieVerificationInterstitialViewModel
import com.aa.swipe.selfie.status.model.SelfieVerificationStatusCommand
import com.aa.swipe.selfie.status.viewmodel.SelfieVerificationStatusViewModel
import com.jalvolia.sdk.JalvoLiaSDK
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

// The account destination's selfie dialogs, as the account screen's fragment used to build them
// from the view models' commands (AccountWrapperFragment.handleInterstitialCommand/handleStatusCommand).

/** Each request of the interstitial view model to show the get-verified interstitial. */
internal val SelfieVerificationInterstitialViewModel.getVerifiedEvents: Flow<SelfieVerificationInterstitialCommand.ShowInterstitialDialog>
    get() = command.filterIsInstance()

/** Builds and shows the get-verified interstitial in the hosting activity. */
internal fun SelfieVerificationInterstitialViewModel.createGetVerifiedDialog(
    context: Context,
    event: SelfieVerificationInterstitialCommand.ShowInterstitialDialog,
): AlertDialog {
    val activity = context as ComponentActivity
    JalvoLiaSDK.preload(context)
    return SelfieVerificationInterstitialDialog.create(context, activity, activity.layoutInflater, this)
        .also { it.show() }
}

/** Each report of the status view model that the verification failed. */
internal val SelfieVerificationStatusViewModel.verificationFailedEvents: Flow<SelfieVerificationStatusCommand.ShowSelfieVerificationFailedDialogCommand>
    get() = command.filterIsInstance()

/**
 * Builds and shows the verification-failed dialog. While it is open, the view model's try-again
 * command closes it and runs onRetry.
 */
internal fun SelfieVerificationStatusViewModel.createVerificationFailedDialog(
    context: Context,
    onRetry: () -> Unit,
): AlertDialog {
    val activity = context as ComponentActivity
    JalvoLiaSDK.preload(context)
    val dialog = SelfieVerificationStatusDialogFactory.createDialog(context, activity.layoutInflater, this)
    val retryJob = viewModelScope.launch {
        command.filterIsInstance<SelfieVerificationStatusCommand.TrySelfieVerificationAgainCommand>().collect {
            dialog.dismiss()
            onRetry()
        }
    }
    dialog.setOnDismissListener { retryJob.cancel() }
    dialog.show()
    return dialog
}
