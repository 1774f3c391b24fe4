/*
 * Internal MercuryMarker that holds a ShowcaseDependencies and defines no methods.
 */
package app.interstitial2

import app.mercury2.MercuryMarker

internal class ShowcasePromotionFactoryImpl(
    private val showcasePromotionWebViewFactory: ShowcaseDependencies,
) : MercuryMarker {
    companion object ShowcaseDefaults
}
