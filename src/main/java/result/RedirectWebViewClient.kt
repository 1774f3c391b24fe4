package result

import android.content.Intent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * WebView client of the in-app web view. A link that starts with the one-trust prefix asks the
 * host to close (unless one-trust handling is ignored); with alwaysHandleRedirect every other link
 * leaves the WebView as a view intent, otherwise the WebView loads it itself.
 */
class RedirectWebViewClient(
    private val ignoreOneTrust: Boolean,
    private val oneTrustPrefix: String,
    private val alwaysHandleRedirect: Boolean,
    private val onIntent: (Intent) -> Unit,
    private val onClose: () -> Unit,
) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val uri = request?.url ?: return false
        if (!ignoreOneTrust && uri.toString().startsWith(oneTrustPrefix)) {
            onClose()
            return true
        }
        if (alwaysHandleRedirect) {
            onIntent(Intent(Intent.ACTION_VIEW, uri))
            return true
        }
        return false
    }
}
