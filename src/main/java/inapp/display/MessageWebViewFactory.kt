package inapp.display

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.mercury2.MercuryMessage
import java.io.File

/**
 * Factory for creating configured WebViews for Mercury messages.
 * Implements the WebViewFactory interface.
 */
internal class MessageWebViewFactory : WebViewFactory {

    /**
     * Creates and configures a WebView for the given message.
     *
     * @param context Android context for WebView creation
     * @param message Mercury message containing the web app URL
     * @param controller Context controller that handles JavaScript bridge communication
     * @param displayLocation Location handed to the controller when the message is marked displayed
     * @param markDisplayedOnCreate Whether the controller is notified right away
     * @return Configured WebView ready for display
     */
    @SuppressLint("SetJavaScriptEnabled", "ClickableViewAccessibility")
    override fun createWebView(
        context: Context,
        message: MercuryMessage,
        controller: WebBridge,
        displayLocation: String?,
        markDisplayedOnCreate: Boolean,
    ): WebView {
        if (markDisplayedOnCreate) {
            controller.setDisplayLocation(displayLocation)
        }
        // The view stays invisible and swallows touches until it is revealed.
        var revealed = false

        return WebView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            webViewClient = RevealWebViewClient(controller, reveal = { view ->
                if (!revealed) {
                    revealed = true
                    view.animate().alpha(1f).setDuration(150).start()
                }
            })
            alpha = 0f
            setOnTouchListener { _, _ -> !revealed }
            webChromeClient = PosterChromeClient()

            // Configure WebView settings
            settings.apply {
                javaScriptEnabled = true
                allowFileAccess = true
                allowContentAccess = true
                blockNetworkLoads = false
                blockNetworkImage = false
                mediaPlaybackRequiresUserGesture = false
                useWideViewPort = true
                loadWithOverviewMode = true
            }

            // Black background
            setBackgroundColor(Color.BLACK)

            // Add JavaScript bridge for message communication
            addJavascriptInterface(controller, "PierToPierAndroidExtensions")

            addJavascriptInterface(
                WebViewReadyBridge(this) { webView ->
                    if (!revealed) {
                        revealed = true
                        webView.animate().alpha(1f).setDuration(150).start()
                    }
                },
                "MercuryRenderBridge",
            )

            // Load the message URL
            loadUrl(resolveUrl(message.webAppUrl))
        }
    }

    /**
     * Resolves a web app URL to a proper format.
     * If the URL already has a scheme, use it as-is.
     * Otherwise, assume it's a file path and convert to file:// URL.
     */
    private fun resolveUrl(url: String): String {
        return if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("file://")) {
            url
        } else {
            File(url).toURI().toString()
        }
    }

    /**
     * WebChromeClient that supplies a 1x1 default video poster.
     */
    private class PosterChromeClient : WebChromeClient() {
        override fun getDefaultVideoPoster(): Bitmap {
            return Bitmap.createBitmap(
                1,
                1,
                Bitmap.Config.ARGB_8888
            )
        }
    }

    companion object
}
