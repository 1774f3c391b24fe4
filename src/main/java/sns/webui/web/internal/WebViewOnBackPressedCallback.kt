/*
 * Back-press callback that moves the WebView back through its history. It starts enabled only if
 * history exists.
 */
package sns.webui.web.internal

import android.webkit.WebView
import androidx.activity.OnBackPressedCallback

internal class WebViewOnBackPressedCallback(
    val webView: WebView,
) : OnBackPressedCallback(
    webView.canGoBack()
) {
    override fun handleOnBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            // Disables itself when there is no history, so the next press goes to other handlers.
            isEnabled = false
        }
    }
}
