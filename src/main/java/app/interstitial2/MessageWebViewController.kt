package app.interstitial2

import android.content.Context
import android.webkit.WebView
import app.mercury2.MercuryInterstitial
import app.model.Brand
import app.model.DisplaySurface
import app.repository.CurrentMessagesRepository
import inapp.display.WebBridgeFactory
import inapp.display.WebViewFactory
import java.util.concurrent.CancellationException

/**
 * Builds the web views of interstitial and sheet messages and keeps them in
 * [InterstitialWebViewRegistry] by message id. No file of the tree held it; written from its
 * callers (InterstitialDialogFactoryImpl, WebInterstitialFactory, InterstitialHost), in the way
 * [CoregWebViewLoader] builds and caches co-reg web views.
 */
class MessageWebViewController(
    private val webViewFactory: WebViewFactory,
    private val webBridgeFactory: WebBridgeFactory,
    private val messagesRepository: CurrentMessagesRepository,
    private val brand: Brand,
    private val registry: InterstitialWebViewRegistry,
) {

    sealed interface RenderResult {
        data class Created(val webView: WebView) : RenderResult
        data class Failed(val error: Throwable) : RenderResult
    }

    /**
     * Returns the registered web view for the message when it was built for the same display
     * location, else builds one; onClose runs when the message's bridge closes.
     */
    fun createWebView(
        context: Context,
        message: MercuryInterstitial,
        displayLocation: String?,
        targetPublisherDisplayId: String? = null,
        surface: DisplaySurface = DisplaySurface.BRIRAVIK,
        onClose: () -> Unit,
    ): RenderResult {
        val messageId = message.messageId
        registry.removeIfLocationChanged(messageId, displayLocation)
        registry.registerCloseCallback(messageId, onClose)
        registry.getWebView(messageId)?.let { return RenderResult.Created(it) }

        val transmitter = messagesRepository.getMessageWithBrand(messageId, brand, targetPublisherDisplayId)?.decision
            ?: return RenderResult.Failed(IllegalStateException("No display for message $messageId"))
        // The bridge looks the close callback up when it fires, so a later registration is reached.
        val bridge = webBridgeFactory.createBridgeForTransmitter(transmitter, displayLocation, surface) {
            registry.invokeCloseCallback(messageId)
        }
        val webView = try {
            webViewFactory.createWebView(
                context = context,
                message = message,
                controller = bridge,
                displayLocation = displayLocation,
                markDisplayedOnCreate = false,
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return RenderResult.Failed(e)
        }
        // The display location reaches the bridge the first time the message is shown.
        registry.register(messageId, webView, displayLocation) { bridge.setDisplayLocation(displayLocation) }
        return RenderResult.Created(webView)
    }

    /**
     * The message's web view is on screen: its bridge gets the display location once.
     */
    fun loadMessage(messageId: String) {
        registry.markDisplayed(messageId)
    }

    /**
     * The message has been shown and closed: it leaves the active messages and the registry.
     */
    fun markDisplayed(messageId: String) {
        messagesRepository.dismissMessage(messageId)
        registry.unregister(messageId)
    }
}
