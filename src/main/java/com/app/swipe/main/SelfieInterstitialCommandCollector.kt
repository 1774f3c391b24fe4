/*
 * Reacts to selfie verification interstitial commands by driving one dialog cached on the
 * activity: it creates and shows the dialog, moves its pager, dismisses it, or leaves for the
 * capture screen or a learn-more link. The activity holds the dialog through its getter and
 * setter, so every command acts on the same instance. Commands are dropped while the profile
 * option is selected.
 */
package com.app.swipe.main

import com.aa.swipe.R
import com.aa.swipe.mvi.vm.MviCommand
import com.app.swipe.nav.option.NavItemBase
import com.app.swipe.selfie.capture.view.CaptureSelfieVerificationActivity
import com.aa.swipe.selfie.interstitial.model.SelfieVerificationInterstitialCommand
import com.aa.swipe.selfie.interstitial.view.SelfieVerificationInterstitialDialog
import com.jalvolia.sdk.JalvoLiaSDK
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import android.content.Intent
import android.net.Uri

class SelfieInterstitialCommandCollector<T> (
        private val activity: MainActivity
) : FlowCollector<MviCommand> {
    override suspend fun emit(command: MviCommand) {
        // Aborts with CancellationException if the collecting coroutine is no longer active.
        coroutineContext.ensureActive()
        // Commands arriving while the profile option is selected are discarded, not queued, so a
        // show command sent then is lost.
        if (activity.getNavViewModelOf().isOptionSelected(NavItemBase.ProfileNavItem, NavItemBase.ProfileNavItem)) {
            return
        }
        // Used as a statement, so any other MviCommand type falls through with no effect.
        when(command) {
            is SelfieVerificationInterstitialCommand.ShowInterstitialDialog -> {
                // The SDK preload runs on every show command, even when the dialog already exists.
                JalvoLiaSDK.preload(activity)
                // The dialog is built only once; later show commands reuse the cached instance
                // with its view model.
                if (activity.getSelfieVerificationInterstitialDialog() == null) {
                    activity.setSelfieVerificationInterstitialDialog(SelfieVerificationInterstitialDialog.create(
                            context = activity,
                            owner = activity,
                            layoutInflater = activity.layoutInflater,
                            selfieVerificationInterstitialViewModel = activity.getSelfieInterstitialViewModelOf()
                    ))
                }
                // Reads back the cached dialog and shows it.
                activity.getSelfieVerificationInterstitialDialog()?.show()
            }
            is SelfieVerificationInterstitialCommand.ChangePagerPosition -> {
                // A page change arriving before any dialog exists is silently ignored.
                activity
                    .getSelfieVerificationInterstitialDialog()
                    ?.let { SelfieVerificationInterstitialDialog.selectPage(it, command.position) }
            }
            is SelfieVerificationInterstitialCommand.GoToSelfieVerification -> {
                // The interstitial is dismissed before the capture activity starts, so it is not
                // left open behind the new screen.
                activity.runDismissSelfieVerificationInterstitial()
                activity.startActivity(CaptureSelfieVerificationActivity.createIntent(activity))
            }
            is SelfieVerificationInterstitialCommand.DismissSelfieInterstitialDialog -> activity.runDismissSelfieVerificationInterstitial()
            is SelfieVerificationInterstitialCommand.LearnMoreAboutSelfieVerification -> activity.startActivity(Intent(Intent.ACTION_VIEW,
                    Uri.parse(activity.resources.getString(R.string.selfie_verification_interstitial_learn_more_url))))
        }
    }
}
