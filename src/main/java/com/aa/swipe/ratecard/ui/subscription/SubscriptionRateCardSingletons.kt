package com.aa.swipe.ratecard.ui.subscription

import androidx.compose.runtime.Composable
import app.offer.PackageModel

/**
 * One shared lambda instance, so ModernizedRateCardPackages receives the same reference on every
 * recomposition.
 */
internal object SubscriptionRateCardSingletons {
    val rateCardPackagesContent: @Composable (pkg: PackageModel, isSelected: Boolean) -> Unit =
        { pkg, isSelected ->
            SubscriptionPackage(model = pkg, selected = isSelected)
        }
}
