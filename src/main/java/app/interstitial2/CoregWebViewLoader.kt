package app.interstitial2

import android.content.Context
import android.webkit.WebView
import app.briravik.PayloadSupplier
import app.mercury2.MercuryInterstitial
import inapp.display.WebBridge
import inapp.display.WebBridgeFactory
import inapp.display.WebViewFactory
import java.util.concurrent.CancellationException

/**
 * Creates co-registration web views and caches them in [WebViewCache].
 */
class CoregWebViewLoader internal constructor(
    private val webViewFactory: WebViewFactory,
    private val webViewControllerFactory: WebBridgeFactory,
    private val getCoregPresentation: PayloadSupplier,
    private val webViewCache: WebViewCache,
) {

    sealed interface WebViewResult {
        data class Created(val webView: WebView, val messageId: String) : WebViewResult
        data class Fail(val error: Throwable) : WebViewResult
    }

    /**
     * Returns the cached webView for the current co-reg presentation, creating one as needed,
     * or returns [WebViewResult.Fail] if there is no presentation or the webView failed to be created
     */
    fun getOrCreateWebView(context: Context, displayLocation: String): WebViewResult {
        val coregPresentation = getCoregPresentation()
            ?: return WebViewResult.Fail(IllegalStateException("Co-reg presentation is not available"))

        // The bridge's dismiss hook looks up the callback by message id when it fires, so a
        // callback attached later through attachDismissCallback is still reached.
        val webViewBridge: WebBridge = webViewControllerFactory.createBridgeForTargets(
            coregPresentation.impressionTargets,
            displayLocation,
        ) { webViewCache.invokeDismiss(coregPresentation.messageId) }

        // A cached web view is returned as is: the factory is not called and its onDisplay is not
        // replaced.
        val coordinatedWebView = webViewCache.findWebView(coregPresentation.messageId)

        if (coordinatedWebView != null) {
            // webView was already preloaded
            return WebViewResult.Created(coordinatedWebView, coregPresentation.messageId)
        }

        // Cancellation is rethrown rather than reported as Fail; any other exception becomes Fail.
        val webViewResult = try {
            Result.success(
                webViewFactory.createWebView(
                    context = context.applicationContext,
                    message = MercuryInterstitial(messageId = coregPresentation.messageId, webAppUrl = coregPresentation.webAppUrl),
                    controller = webViewBridge,
                    displayLocation = displayLocation,
                    markDisplayedOnCreate = false,
                ),
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }

        // Only a successful creation is cached. On failure, the return exits getOrCreateWebView
        // with Fail. onDisplay sets the bridge's display location the first time the message is
        // marked displayed.
        val webView = webViewResult.fold(
            onSuccess = {
                val displayed = {
                    webViewBridge.setDisplayLocation(displayLocation)
                }

                webViewCache.storeWebView(
                    messageId = coregPresentation.messageId,
                    webView = it,
                    onDisplay = displayed,
                )
                it
            },
            onFailure = { error ->
                return WebViewResult.Fail(error)
            },
        )

        return WebViewResult.Created(webView, coregPresentation.messageId)
    }

    /**
     * Removes a dismissed co-reg message from the cache.
     */
    fun removeMessage(messageId: String) {
        webViewCache.removeEntry(messageId)
    }

    /**
     * Marks a co-reg message as displayed on screen.
     */
    fun markMessageDisplayed(messageId: String) {
        webViewCache.markDisplayed(messageId)
    }

    /**
     * Attaches a dismiss callback that fires when the user dismisses the co-reg message.
     * Returns false if no webView is cached for [messageId].
     */
    fun attachDismissCallback(messageId: String, onClose: () -> Unit): Boolean {
        if (webViewCache.findWebView(messageId) == null) {
            return false
        }

        webViewCache.storeDismissCallback(messageId, onClose)
        return true
    }
}
