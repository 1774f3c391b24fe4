/*
 * Ranks bundle products from 0 for StandardBundle up to 5 for DiamondBundle, and gives every
 * non-bundle product rank 0, so those tie with StandardBundle.
 */
package app.billing2

import app.billing.model.AppProduct

/**
 * Ordering for subscription products.
 */
class SubscriptionProductOrdering : ProductOrdering {
    override fun rankOf(appProduct: AppProduct): Int = when (appProduct) {
        is AppProduct.BundleProductType -> rankSubscription(appProduct)
        else -> 0
    }

    fun rankSubscription(subscriptionProduct: AppProduct.BundleProductType): Int {
        // This when has no else branch, so it must name every BundleProductType, and adding a type
        // without a rank stops compilation.
        return when (subscriptionProduct) {
            AppProduct.BundleProductType.StandardBundle -> 0
            AppProduct.BundleProductType.PremiumBundle -> 1
            AppProduct.BundleProductType.BronzeBundle -> 2
            AppProduct.BundleProductType.SilverBundle -> 3
            AppProduct.BundleProductType.PlatinumBundle -> 4
            AppProduct.BundleProductType.DiamondBundle -> 5
        }
    }

    companion object
}
