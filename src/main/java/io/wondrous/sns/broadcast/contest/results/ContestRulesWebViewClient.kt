/*
 * Notifies its callback only the first time any page finishes loading. Later loads on the same
 * client, such as redirects or navigation, do not notify it again.
 */
package io.wondrous.sns.broadcast.contest.results

import android.webkit.WebView
import android.webkit.WebViewClient
import app.ui.res.ViewUtils

class ContestRulesWebViewClient(
    private val callback: WebContentLoadedCallback
) : WebViewClient() {
    /**
     * This is set on the first finish and never reset.
     */
    private var pageLoaded = false

    override fun onPageFinished(view: WebView, url: String) {
        ViewUtils.onPageFinished(this, view, url)
        super.onPageFinished(view, url)
        // Only notify the callback the first time the page finishes loading
        if (!pageLoaded) {
            pageLoaded = true
            callback.onWebContentFetched()
        }
    }

    interface WebContentLoadedCallback {
        fun onWebContentFetched()
    }
}
