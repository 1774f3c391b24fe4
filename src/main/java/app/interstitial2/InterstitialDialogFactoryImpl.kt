/*
 * Builds interstitial dialogs by first asking the WebView controller to render the message, then
 * wrapping a successful WebView in an InterstitialDialogFragment. A render failure is passed
 * through unchanged as a Fail state.
 */
package app.interstitial2

import android.content.Context
import app.mercury2.MercuryInterstitial

class InterstitialDialogFactoryImpl constructor(
    private val interstitialWebViewFactory: MessageWebViewController,
) : InterstitialDialogFactory {

    override fun create(
        context: Context,
        message: MercuryInterstitial,
        displayLocation: String?,
        targetDisplayId: String?,
        onClose: () -> Unit,
    ): InterstitialDialogFactory.InterstitialDialogState {

        return when(
            val renderResult = interstitialWebViewFactory.createWebView(
                context = context,
                message = message,
                displayLocation = displayLocation,
                targetPublisherDisplayId = targetDisplayId,
                onClose = onClose,
            )
        ) {
            is MessageWebViewController.RenderResult.Created -> {
                // Only the WebView and the message id reach the fragment. The id goes into the
                // fragment's arguments so it can look the WebView up by id when its field is
                // empty, while onClose is consumed by the controller.
                InterstitialDialogFactory.InterstitialDialogState.Created(
                    InterstitialDialogFragment(renderResult.webView, message.messageId)
                )
            }

            is MessageWebViewController.RenderResult.Failed -> {
                InterstitialDialogFactory.InterstitialDialogState.Fail(renderResult.error)
            }
        }
    }
}
