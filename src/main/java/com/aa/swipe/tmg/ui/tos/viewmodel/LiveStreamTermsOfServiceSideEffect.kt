/*
 * Closed set of side effects. Default and ShowError are singletons, while ClosePage, OpenWebView
 * and OpenLiveStream are classes because each carries its own data.
 */
package com.aa.swipe.tmg.ui.tos.viewmodel

sealed class LiveStreamTermsOfServiceSideEffect {
    object Default : LiveStreamTermsOfServiceSideEffect()

    object ShowError : LiveStreamTermsOfServiceSideEffect()

    class ClosePage(val successfully: Boolean) : LiveStreamTermsOfServiceSideEffect()

    class OpenWebView(
        val label: String,
        val url: String
    ) : LiveStreamTermsOfServiceSideEffect()

    class OpenLiveStream(
        val broadcastId: String,
        val source: String?
    ) : LiveStreamTermsOfServiceSideEffect()
}
