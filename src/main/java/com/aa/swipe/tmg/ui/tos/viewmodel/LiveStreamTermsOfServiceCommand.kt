package com.aa.swipe.tmg.ui.tos.viewmodel

import com.aa.swipe.mvi.vm.MviCommand

/**
 * One-off effects the view model asks the screen to perform: close with a success flag, open a web
 * page, show an error, switch onboarding page, or open a broadcast with an optional source.
 */
sealed class LiveStreamTermsOfServiceCommand : MviCommand() {
    class ClosePage(val successfully: Boolean): LiveStreamTermsOfServiceCommand()
    class OpenWebView(val label: String, val url: String, val enableJavascript: Boolean): LiveStreamTermsOfServiceCommand()
    object ShowError: LiveStreamTermsOfServiceCommand()
    class NavigateToOnBoardingPage(val page: Int) : LiveStreamTermsOfServiceCommand()
    class OpenLiveStream(val broadcastId: String, val source: String?) : LiveStreamTermsOfServiceCommand()
}
