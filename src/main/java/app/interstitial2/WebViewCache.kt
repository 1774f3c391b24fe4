package app.interstitial2

import android.webkit.WebView

/**
 * Caches co-registration web views and their dismiss callbacks by message id.
 *
 * [CoregWebViewLoader] stores web views here and the co-reg dialog fragment retrieves them.
 * [markDisplayed] runs an entry's display callback once, when the message appears on screen.
 * Entries are removed via [removeEntry].
 */
class WebViewCache(
) {
    private class DisplayEntry(
        val webView: WebView,
        val onDisplay: () -> Unit,
    ) {
        var displayed: Boolean = false
    }

    /**
     * Both maps are guarded by this object's monitor.
     */
    private val webViews = mutableMapOf<String, DisplayEntry>()
    private val dismissCallbacks = mutableMapOf<String, () -> Unit>()

    @Synchronized
    fun storeWebView(messageId: String, webView: WebView, onDisplay: () -> Unit) {
        // Replaces any entry for the id, which resets its displayed flag.
        webViews[messageId] = DisplayEntry(
            webView = webView,
            onDisplay = onDisplay,
        )
    }

    /**
     * Stores the callback that [invokeDismiss] runs for [messageId].
     */
    @Synchronized
    fun storeDismissCallback(messageId: String, dismiss: () -> Unit) {
        dismissCallbacks[messageId] = dismiss
    }

    @Synchronized
    fun removeEntry(messageId: String) {
        webViews.remove(messageId)
        dismissCallbacks.remove(messageId)
    }

    @Synchronized
    private fun getDismissCallback(messageId: String): (() -> Unit)? = dismissCallbacks[messageId]

    /**
     * The callback is read under the lock but invoked after releasing it.
     */
    fun invokeDismiss(messageId: String) {
        getDismissCallback(messageId)?.invoke()
    }

    @Synchronized
    fun findWebView(messageId: String): WebView? = webViews[messageId]?.webView

    fun markDisplayed(messageId: String) {
        // The flag is checked and set under the lock, so onDisplay runs at most once per stored
        // entry. It runs outside the lock. Unknown ids are ignored.
        val onDisplay = synchronized(this) {
            val entry = webViews[messageId] ?: return
            if (entry.displayed) {
                return
            }
            entry.displayed = true
            entry.onDisplay
        }
        onDisplay()
    }
}
