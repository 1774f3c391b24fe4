/*
 * Mirrors a WebView's page loads in an SnsMultiStateView: it shows loading when a page starts,
 * then content or a generic error when the page finishes. hasError is reset in onPageStarted, set
 * in onReceivedError and read in onPageFinished, so this depends on the WebView calling them in
 * that order. URL loading decisions go to the handler passed in, which defaults to
 * DoNotOverrideUrlLoadingHandler.
 */
package io.wondrous.sns.ui.views.multistateview

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import app.ui.res.ViewUtils

class SnsMultiStateWebViewClient(
    private val multiStateView: SnsMultiStateView,
    private val shouldOverrideUrlLoadingHandler:
    (webView: WebView, url: String) -> Boolean = DoNotOverrideUrlLoadingHandler
) : WebViewClient() {

    private var hasError = false

    override fun onPageFinished(view: WebView, url: String?) {
        ViewUtils.onPageFinished(this, view, url)
        super.onPageFinished(view, url)

        if (hasError) {
            multiStateView.showErrorGeneric()
        } else {
            // Refresh is turned off only after a successful load; after an error it is left as it
            // was.
            multiStateView.setRefreshEnabled(false)
            multiStateView.showContent()
        }
    }

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)

        hasError = false
        multiStateView.showLoading()
    }

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        super.onReceivedError(view, errorCode, description, failingUrl)

        // Assigned rather than OR-ed: a later error of another kind in the same load sets it back
        // to false, and the page then shows as content.
        hasError = WebViewClient.ERROR_HOST_LOOKUP == errorCode
            || WebViewClient.ERROR_FAILED_SSL_HANDSHAKE == errorCode
            || WebViewClient.ERROR_CONNECT == errorCode
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        return shouldOverrideUrlLoadingHandler(view, url)
    }
}
