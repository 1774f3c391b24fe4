package com.aa.swipe.ratecard.ui.subscription

import androidx.compose.runtime.Composable
import app.offer.PackageModel

/**
 * One shared lambda instance, so RateCardPackages receives the same reference on every
 * recomposition.
 */
internal object SubscriptionRateCardSingletons {
    val rateCardPackagesContent: @Composable (packageModel: PackageModel, isSingleSku: Boolean) -> Unit =
        { packageModel, isSingleSku ->
            SubscriptionPackage(packageModel = packageModel, isSingleSku = isSingleSku)
        }
}
