/*
 * Handles selfie verification status commands. On failure it shows a dialog that the activity
 * caches. On retry it dismisses that dialog and opens selfie capture, and on later it only
 * dismisses. Commands are ignored while the profile option is selected.
 */
package com.app.swipe.main

import com.aa.swipe.mvi.vm.MviCommand
import com.app.swipe.nav.option.NavItemBase
import com.app.swipe.selfie.capture.view.CaptureSelfieVerificationActivity
import com.aa.swipe.selfie.status.model.SelfieVerificationStatusCommand
import app.selfie.dialog.SelfieVerificationStatusDialogFactory
import com.jalvolia.sdk.JalvoLiaSDK
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

class SelfieStatusCommandCollector<T>(
        private val activity: MainActivity
) : FlowCollector<MviCommand> {
    override suspend fun emit(command: MviCommand) {
        // Throws CancellationException if collection has been cancelled.
        coroutineContext.ensureActive()
        // Commands received while the profile option is selected are dropped.
        if (activity.getNavViewModelOf().isOptionSelected(NavItemBase.ProfileNavItem, NavItemBase.ProfileNavItem)) {
            return
        }
        when(command) {
            is SelfieVerificationStatusCommand.ShowSelfieVerificationFailedDialogCommand -> {
                // Preloads the SDK on each failed-dialog command, whether or not the dialog is
                // reused.
                JalvoLiaSDK.preload(activity)
                // The dialog is created once through the factory and stored on the activity, and
                // repeat commands show the same instance.
                if (activity.getSelfieVerificationFailedDialog() == null) {
                    activity.setSelfieVerificationFailedDialog(SelfieVerificationStatusDialogFactory.createDialog(activity, activity.layoutInflater, activity.getSelfieStatusViewModelOf()))
                }
                activity.getSelfieVerificationFailedDialog()?.show()
            }
            is SelfieVerificationStatusCommand.TrySelfieVerificationAgainCommand -> {
                // The failed dialog is dismissed first, then capture is launched for another
                // attempt.
                activity.runDismissSelfieVerificationFailed()
                activity.startActivity(CaptureSelfieVerificationActivity.createIntent(activity))
            }
            is SelfieVerificationStatusCommand.TrySelfieVerificationLaterCommand -> {
                activity.runDismissSelfieVerificationFailed()
            }
        }
    }

}
