/*
 * Keeps web views with optional dismiss callbacks keyed by string, plus a string-to-string map.
 * clear() empties both maps and bumps generation under the lock, then tears down each removed view
 * on the main context.
 */
package app.interstitial2

import android.view.ViewGroup
import android.webkit.WebView
import com.aa.swipe.coroutine.CoroutineScopeManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class WebViewPool(
    private val dispatchers: CoroutineScopeManager,
) {
    companion object

    class CachedWebView(
        var webView: WebView,
        var dismiss: (() -> Unit)?,
    )

    private val webViews = LinkedHashMap<String, CachedWebView>()
    private val messageUrls = mutableMapOf<String, String>()

    /**
     * Monotonic generation counter, incremented on every [clear].
     */
    var generation: Long = 0L
        private set

    fun clear() {
        val oldWebViews: List<CachedWebView>
        synchronized(this) {
            generation++
            oldWebViews = webViews.values.toList()
            webViews.clear()
            messageUrls.clear()
        }
        // Teardown works on the snapshot taken under the lock, so the maps are already empty when
        // it starts.
        oldWebViews.forEach { cached ->
            destroyWebView(cached.webView, cached.dismiss)
        }
    }

    private fun destroyWebView(webView: WebView, dismiss: (() -> Unit)?) {
        // Each view gets its own coroutine; dismiss runs before the view is detached and
        // destroyed.
        CoroutineScope(dispatchers.mainContext).launch {
            dismiss?.invoke()

            (webView.parent as? ViewGroup)?.removeView(webView)
            webView.destroy()
        }
    }
}
