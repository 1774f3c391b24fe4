package inapp.display

import android.webkit.JavascriptInterface
import android.webkit.WebView

/**
 * Calls the handler with its WebView on the UI thread
 *   when the page reports that it is ready to render.
 */
class WebViewReadyBridge(
    private val webView: WebView,
    private val onReady: (WebView) -> Unit,
) {
    @JavascriptInterface
    fun onReadyToRender() {
        // JavascriptInterface calls arrive off the UI thread, so the handler is posted to the
        // WebView's thread.
        webView.post { onReady(webView) }
    }
}
