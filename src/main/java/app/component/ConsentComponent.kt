/*
 * Declares an injection component: a Builder takes a Context and builds it, after which it fills a
 * MercuryBannerViewModel and hands out a controller, loader, registry, cache and repository. What
 * each accessor yields is given by its declared return type.
 */
package app.component

import android.content.Context
import app.interstitial2.CoregWebViewLoader
import app.interstitial2.InterstitialWebViewRegistry
import app.interstitial2.MessageWebViewController
import app.interstitial2.WebViewCache
import app.mercury2.MercuryBannerViewModel
import app.mercury2.MercuryController
import app.repository.CurrentMessagesRepository

interface ConsentComponent {

    fun inject(viewModel: MercuryBannerViewModel)

    fun getRouter(): MercuryController

    fun getRepository(): MessageWebViewController

    fun getPreferences(): CoregWebViewLoader

    fun getAnalytics(): InterstitialWebViewRegistry

    fun getNetwork(): WebViewCache

    fun getLogger(): CurrentMessagesRepository

    interface Builder {

        /**
         * Returns a Builder, so the Context call chains straight into build().
         */
        fun withContext(context: Context): Builder

        fun build(): ConsentComponent
    }
}
