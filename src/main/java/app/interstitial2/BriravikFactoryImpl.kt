/*
 * Adapts CoregWebViewLoader to DialogFactory. It fetches or builds a web view and wraps it with
 * the caller's onClose in a CoregDialogFragment, or passes the loader's error on as Fail.
 */
package app.interstitial2

import android.content.Context
import app.mercury2.DialogFactory

internal class BriravikFactoryImpl(
    private val coregWebViewFactory: CoregWebViewLoader,
) : DialogFactory {
    override fun createDialog(context: Context, onClose: () -> Unit): DialogFactory.DialogResult {
        // Always requests the web view under the fixed key "briravik_v2".
        return when (val result = coregWebViewFactory.getOrCreateWebView(context, "briravik_v2")) {
            is CoregWebViewLoader.WebViewResult.Created -> {
                // The message id comes from the loader result, because no message is passed in.
                DialogFactory.DialogResult.Created(
                    CoregDialogFragment(
                        webView = result.webView,
                        messageId = result.messageId,
                        onClose = onClose,
                    ),
                )
            }
            is CoregWebViewLoader.WebViewResult.Fail -> {
                DialogFactory.DialogResult.Fail(result.error)
            }
        }
    }

    companion object BriravikDefaults
}
