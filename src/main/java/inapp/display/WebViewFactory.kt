package inapp.display

import android.content.Context
import android.webkit.WebView
import app.mercury2.MercuryMessage

/**
 * Interface for creating WebView instances for in-app messages.
 */
interface WebViewFactory {
    /**
     * Creates a configured WebView for the given message.
     *
     * @param context Android context for WebView creation
     * @param message The Mercury message containing the web app URL
     * @param controller The context controller that handles bridge communication
     * @param displayLocation Location handed to the controller when the message is marked displayed
     * @param markDisplayedOnCreate Whether the controller is notified as soon as the WebView is created
     * @return Configured WebView ready for display
     */
    fun createWebView(
        context: Context,
        message: MercuryMessage,
        controller: WebBridge,
        displayLocation: String?,
        markDisplayedOnCreate: Boolean,
    ): WebView
}
