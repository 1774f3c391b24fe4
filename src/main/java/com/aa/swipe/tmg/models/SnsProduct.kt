/*
 * Adapts a rate card package to the SNS Product interface. Every value is computed from
 * currentPackage each time it is read.
 */
package com.aa.swipe.tmg.models

import com.aa.swipe.model.Package
import com.aa.swipe.model.RateCard
import io.wondrous.sns.data.economy.CurrencyAmount
import io.wondrous.sns.data.model.Product
import java.util.Currency
import java.util.Locale

private const val costFormatter = "$%.2f"
private const val countFormatter = "%,d"

class SnsProduct(
    val rateCard: RateCard,
    val currentPackage: Package,
) : Product {
    /**
     * Groups thousands in the default locale, so a count of 1500 becomes "1,500" under an English
     * locale.
     */
    val formattedCount: String
        get() = String.format(countFormatter, currentPackage.count)

    /**
     * The currency code is always USD, whatever the device locale, which matches the dollar sign
     * in costFormatter.
     */
    override val exchangeValue: CurrencyAmount get() =
        CurrencyAmount(
            Currency.getInstance(Locale.US).currencyCode,
            currentPackage.price,
        )

    override val humanReadableCost: String get() =
        String.format(costFormatter, currentPackage.price)

    override val id: String get() = currentPackage.vendorProductId

    override val purchaseValue: CurrencyAmount get() = exchangeValue

    override val upsellText: String? get() = currentPackage.highlightDescription

    override val productImageUrl: String? get() = null
}
