/*
 * Groups the web view and bridge factories, promotion provider, web view pool and UUID factory
 * into one class of read-only properties.
 */
package app.interstitial2

import app.showcase.ShowcasePromotionProvider
import inapp.display.WebBridgeFactory
import inapp.display.WebViewFactory
import app.ids.UuidFactory

class ShowcaseDependencies(
    val webViewFactory: WebViewFactory,
    val webViewControllerFactory: WebBridgeFactory,
    val getShowcasePromotionPresentation: ShowcasePromotionProvider,
    val webViewCache: WebViewPool,
    val uuidFactory: UuidFactory,
)
