/*
 * Shows a MercurySheet as a web view bottom sheet. It copies the sheet's id, URL, asset path and
 * priority into a MercuryInterstitial and renders that on the SHEET surface. The resulting WebView
 * is wrapped in a WebViewBottomSheet, or the render error is returned as Fail.
 */
package app.interstitial2

import android.content.Context
import app.mercury2.MercuryInterstitial
import app.mercury2.MercurySheet
import app.model.DisplaySurface

class WebInterstitialFactory(
    private val interstitialWebViewFactory: MessageWebViewController,
) : InterstitialFactory {
    override fun create(
        context: Context,
        message: MercurySheet,
        displayLocation: String,
        onClose: () -> Unit,
    ): InterstitialFactory.InterstitialResult {
        val web = MercuryInterstitial(
            messageId = message.messageId,
            webAppUrl = message.webAppUrl,
            localAssetsPath = message.localAssetsPath,
            highPriority = message.highPriority,
        )
        // The same onClose goes to the controller here and to the bottom sheet below.
        return when (val result = interstitialWebViewFactory.createWebView(
            context,
            web,
            displayLocation,
            surface = DisplaySurface.SHEET,
            onClose = onClose,
        )) {
            is MessageWebViewController.RenderResult.Created -> InterstitialFactory.InterstitialResult.Created(
                WebViewBottomSheet(
                    webView = result.webView,
                    messageId = message.messageId,
                    onClose = onClose,
                ),
            )

            is MessageWebViewController.RenderResult.Failed -> InterstitialFactory.InterstitialResult.Fail(result.error)
        }
    }
}
