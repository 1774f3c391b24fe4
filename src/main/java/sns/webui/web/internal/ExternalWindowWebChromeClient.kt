/*
 * Handles the WebView's requests to open a new window by supplying a fresh WebView that has its
 * own client.
 */
package sns.webui.web.internal

import android.content.Context
import android.os.Message
import android.webkit.WebChromeClient
import android.webkit.WebView

internal class ExternalWindowWebChromeClient : WebChromeClient() {
    override fun onCreateWindow(
        view: WebView,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message
    ) = (resultMsg.obj as WebView.WebViewTransport).run {
        // Places the new WebView in the transport, and sendToTarget delivers it. Returning true
        // reports that a window was created.
        this.webView = createWebView(view.context)
        resultMsg.sendToTarget()
        true
    }

    fun createWebView(context: Context): WebView {
        return WebView(context).apply {
            this.webViewClient = ExternalWindowWebViewClient()
        }
    }
}
