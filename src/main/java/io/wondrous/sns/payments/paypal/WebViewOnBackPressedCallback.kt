package io.wondrous.sns.payments.paypal

import android.webkit.WebView
import androidx.activity.OnBackPressedCallback

class WebViewOnBackPressedCallback(
    val webView: WebView,
) : OnBackPressedCallback(webView.canGoBack()) {

    /**
     * Attempts to move back in webview, otherwise passes control back to the Activity
     */
    override fun handleOnBackPressed() {
        // With no history, this press only disables the callback. The next press then reaches the
        // Activity.
        if (webView.canGoBack()) webView.goBack() else isEnabled = false
    }
}
