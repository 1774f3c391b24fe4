/*
 * Keeps per-message WebViews and close callbacks in two maps guarded by the instance monitor. Each
 * WebView entry remembers its display location and an onDisplay callback, and unregister drops the
 * entries for an id from both maps.
 */
package app.interstitial2

import android.webkit.WebView

class InterstitialWebViewRegistry {
    private class RegisteredWebView(
        val webView: WebView,
        val displayLocation: String?,
        val onDisplay: () -> Unit,
    ) {
        var displayed = false
    }

    private val registeredWebViews = mutableMapOf<String, RegisteredWebView>()
    private val closeCallbacks = mutableMapOf<String, () -> Unit>()

    @Synchronized
    fun register(
        messageId: String,
        webView: WebView,
        displayLocation: String?,
        onDisplay: () -> Unit,
    ) {
        // Re-registering an id replaces the entry, which resets displayed to false.
        registeredWebViews[messageId] = RegisteredWebView(
            webView = webView,
            displayLocation = displayLocation,
            onDisplay = onDisplay,
        )
    }

    @Synchronized
    fun registerCloseCallback(
        messageId: String,
        onClose: () -> Unit,
    ) {
        closeCallbacks[messageId] = onClose
    }

    @Synchronized
    fun getWebView(messageId: String): WebView? {
        return registeredWebViews[messageId]?.webView
    }

    fun markDisplayed(messageId: String) {
        synchronized(this) {
            // These are non-local returns: a missing or already displayed entry leaves without
            // invoking anything. Only the lookup happens under the lock, so onDisplay runs outside
            // it. For example, two calls for one registration invoke onDisplay once.
            val registered = registeredWebViews[messageId] ?: return
            if (registered.displayed) {
                return
            }
            registered.displayed = true
            registered.onDisplay
        }.invoke()
    }

    @Synchronized
    fun getCloseCallback(messageId: String): (() -> Unit)? {
        return closeCallbacks[messageId]
    }

    @Synchronized
    fun removeIfLocationChanged(messageId: String, displayLocation: String?) {
        val registered = registeredWebViews[messageId] ?: return
        if (registered.displayLocation != displayLocation) {
            // Only the WebView entry is dropped, and any close callback for the id stays.
            registeredWebViews.remove(messageId)
        }
    }

    @Synchronized
    fun unregister(messageId: String) {
        registeredWebViews.remove(messageId)
        closeCallbacks.remove(messageId)
    }

    fun invokeCloseCallback(messageId: String) {
        getCloseCallback(messageId)?.invoke()
    }
}
