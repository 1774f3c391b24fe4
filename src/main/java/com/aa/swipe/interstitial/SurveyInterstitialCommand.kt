/*
 * One-off commands from the survey interstitial: open a tab for a CTA action, open a URI in a
 * browser, or dismiss.
 */
package com.aa.swipe.interstitial

import android.net.Uri
import com.aa.swipe.model.CtaAction
import com.aa.swipe.mvi.vm.MviCommand

sealed class SurveyInterstitialCommand : MviCommand() {
    class NavigateToTab(val ctaAction: CtaAction) : SurveyInterstitialCommand()
    class LaunchBrowser(val uri: Uri) : SurveyInterstitialCommand()
    object Dismiss : SurveyInterstitialCommand()
}
