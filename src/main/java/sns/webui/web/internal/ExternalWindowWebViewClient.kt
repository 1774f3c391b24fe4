package sns.webui.web.internal

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Client of the WebView made for a new window (target="_blank", window.open): the page it is asked
 * to load is handed to the app that views such links (the browser) instead of loading in the app.
 */
internal class ExternalWindowWebViewClient : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        openExternally(view, request.url)

    @Suppress("OverridingDeprecatedMember", "DEPRECATION")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean =
        openExternally(view, Uri.parse(url))

    private fun openExternally(view: WebView, uri: Uri): Boolean {
        try {
            view.context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            // Nothing on the device opens this link; the window stays blank.
        }
        return true
    }
}
