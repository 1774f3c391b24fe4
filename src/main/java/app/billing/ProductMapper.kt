/*
 * Builds the app's StoreProduct catalogue from Play Billing product details, using backend
 * ApiProduct data for add-on status, product type and upgrade eligibility. In buildCatalog and
 * buildUpgradeCatalog, each store product's qualifying offers go to buildPlan, which reads pricing
 * phases through findPricingPhase, parsePeriod and formatPhasePrice. buildCatalog decides discount
 * eligibility once for the whole list, and that flag filters every product's offers.
 */
package app.billing

import app.billing.impl.PurchaseRecord
import app.billing2.GetApiProducts.AddonCheck.isAddon
import app.billing2.ProductOrdering
import com.android.billingclient.api.ProductDetails
import com.e2p.network._openapigen.billingpresentation._enum.BundleType
import com.e2p.network._openapigen.subscription._enum.ProductFeatureType
import com.e2p.network._openapigen.subscription._enum.RateCardType
import model.ApiProduct
import model.ApiProductList
import model.AppProduct
import model.GoogleRecurrenceMode
import model.StoreProduct
import model.SubscriptionPlan
import pricing.formatMonthly
import pricing.microsToAmount
import pricing.roundPrice

class ProductMapper(private val appProductOrder: ProductOrdering) {

    /** Parses a billing period such as "P1M"; years are expressed as months. */
    fun parsePeriod(period: String): SubscriptionPlan.BillingPeriod {
        // Input is upper-cased and must be P followed by exactly one digit and one unit letter:
        // "P1M" or "p3y" match, while "P12M" or "P1Y2M" fall through to BillingPeriod(-1,
        // Unknown).
        val pattern = "(P)([0-9])([A-Z])".toRegex()
        pattern.matchEntire(period.uppercase())?.destructured?.let { (_, durationText, rawUnit) ->
            var totalUnits = durationText.toIntOrNull() ?: -1
            val parsedUnit = ParsedPeriodUnit.fromSymbol(rawUnit)
            val resolvedUnit = parsedUnit?.let {
                // Years become months before mapping, so "P2Y" gives 2 * 12 = 24 Month units; a
                // null symbol keeps the count unmultiplied but yields Unknown.
                if (it == ParsedPeriodUnit.Year) totalUnits *= 12
                when (it) {
                    ParsedPeriodUnit.Week -> SubscriptionPlan.PeriodUnit.Week
                    ParsedPeriodUnit.Month, ParsedPeriodUnit.Year -> SubscriptionPlan.PeriodUnit.Month
                    ParsedPeriodUnit.Unknown -> SubscriptionPlan.PeriodUnit.Unknown
                }
            } ?: SubscriptionPlan.PeriodUnit.Unknown
            return SubscriptionPlan.BillingPeriod(totalUnits, resolvedUnit)
        }
        return SubscriptionPlan.BillingPeriod(-1, SubscriptionPlan.PeriodUnit.Unknown)
    }

    fun formatPhasePrice(billingPeriod: SubscriptionPlan.BillingPeriod, pricingPhase: ProductDetails.PricingPhase): String {
        // Averages the phase price over billingPeriod.monthCount() and rounds it, giving a
        // per-month figure for longer periods.
        val avg = (microsToAmount(pricingPhase.priceAmountMicros) / billingPeriod.monthCount()).roundPrice()
        val code = pricingPhase.priceCurrencyCode
        // Only the first character of the store's formatted price string is passed on.
        val formatted = pricingPhase.formattedPrice[0].toString()
        return formatMonthly(code, formatted, avg)
    }

    fun resolveProductType(productId: String, apiProducts: List<ApiProduct>, isAddonProduct: Boolean): AppProduct {
        // Ids match ignoring case; with no match the type is null, so either branch falls to
        // UnknownProductType.
        val apiProduct = apiProducts.firstOrNull { it.productId().equals(productId, true) }
        return if (isAddonProduct) {
            when (apiProduct?.featureType()) {
                ProductFeatureType.PrivateMode -> AppProduct.AddOnType.PrivateModeAddon
                ProductFeatureType.ReplyForFree -> AppProduct.AddOnType.ReplyForFreeAddon
                ProductFeatureType.ExpertPicks -> AppProduct.AddOnType.ExpertPicksAddon
                else -> AppProduct.UnknownProductType
            }
        } else {
            when (apiProduct?.bundleType()) {
                BundleType.Premium -> AppProduct.BundleProductType.PremiumBundle
                BundleType.Platinum -> AppProduct.BundleProductType.PlatinumBundle
                BundleType.Standard -> AppProduct.BundleProductType.StandardBundle
                BundleType.Silver -> AppProduct.BundleProductType.SilverBundle
                BundleType.Diamond -> AppProduct.BundleProductType.DiamondBundle
                BundleType.Bronze -> AppProduct.BundleProductType.BronzeBundle
                // None is treated as the standard bundle, not as unknown.
                BundleType.None -> AppProduct.BundleProductType.StandardBundle
                else -> AppProduct.UnknownProductType
            }
        }
    }

    fun findPricingPhase(pricingPhases: List<ProductDetails.PricingPhase>, googleRecurrenceMode: GoogleRecurrenceMode): SubscriptionPlan.PricingPhase? {
        // Takes the first phase whose Play recurrence mode equals the requested one; null when
        // none does.
        return pricingPhases.firstOrNull { it.recurrenceMode == googleRecurrenceMode.googleMode }?.let { phase ->
            val billingPeriod = parsePeriod(phase.billingPeriod)
            val billingCycleCount = phase.billingCycleCount
            val formattedAmount = phase.formattedPrice
            val priceAmountMicros = phase.priceAmountMicros
            val priceCurrencyCode = phase.priceCurrencyCode
            val displayPrice = formatPhasePrice(billingPeriod, phase)
            // Uses the same month count as the display price, so both give the same monthly
            // average.
            val monthlyAmountMicros = phase.priceAmountMicros.div(billingPeriod.monthCount())
            SubscriptionPlan.PricingPhase(googleRecurrenceMode, billingCycleCount, billingPeriod, formattedAmount, displayPrice, priceAmountMicros, monthlyAmountMicros, priceCurrencyCode)
        }
    }

    fun buildPlan(products: List<ProductDetails.SubscriptionOfferDetails>, isDiscounted: Boolean, isAddonProduct: Boolean): SubscriptionPlan? {
        // Only the first offer is read; an empty list, or a first offer lacking the regular phase,
        // yields null even if a later offer has one.
        return products.firstOrNull()?.let { offer ->
            val recurrenceMode = if (isAddonProduct) GoogleRecurrenceMode.NonRecurring else GoogleRecurrenceMode.InfiniteRecurring
            // Add-ons need a non-recurring regular phase and other products an infinitely
            // recurring one; a missing discount phase does not drop the plan.
            val regularPricingPhase = findPricingPhase(offer.pricingPhases.pricingPhaseList, recurrenceMode)
            val discountedPricingPhase = if (isDiscounted) findPricingPhase(offer.pricingPhases.pricingPhaseList, GoogleRecurrenceMode.FiniteRecurring) else null
            regularPricingPhase?.let { regular ->
                SubscriptionPlan(offer.basePlanId, offer.offerToken, regular, discountedPricingPhase)
            }
        }
    }

    fun buildCatalog(productDetails: List<ProductDetails>, purchaseHistoryList: List<PurchaseRecord>?, apiProducts: List<ApiProduct>): ApiProductList? {
        // Null for an empty list; products for which no plan can be built are dropped.
        return productDetails.takeIf { it.isNotEmpty() }?.let { products ->
            val isDiscounted = products.isEligibleForDiscount(purchaseHistoryList)
            // Sorted by appProductOrder rank descending, since other is compared against current;
            // equal ranks put the larger regular billing period amount first.
            products.mapNotNull { product ->
                val offers = product.subscriptionOfferDetails.orEmpty().filter { (it.offerId != null) == isDiscounted }
                val isAddon = apiProducts.firstOrNull { it.productId().equals(product.productId, true) }.isAddon()
                val regularPlan = if (offers.isNotEmpty()) buildPlan(offers, isDiscounted, isAddon) else null
                regularPlan?.let {
                    StoreProduct(
                        resolveProductType(product.productId, apiProducts, isAddon),
                        product.description,
                        product.name,
                        product.productId,
                        product.title,
                        it
                    )
                }
            }.sortedWith(
                PeriodTieBreakComparator<StoreProduct> { current, other ->
                    compareValues(
                        appProductOrder.rankOf(other.productId()),
                        appProductOrder.rankOf(current.productId())
                    )
                }
            ).let { ApiProductList(it, isDiscounted) }
        }
    }

    fun buildUpgradeCatalog(apiProducts: List<ApiProduct>, googleProducts: List<ProductDetails>): ApiProductList? {
        // An empty store list gives null, but no matching upgrade products gives an empty
        // ApiProductList.
        if (googleProducts.isEmpty()) return null
        val upgradeProductIds = apiProducts
            .filter { apiProduct -> apiProduct.rateCardTypes().contains(RateCardType.Upgrade) }
            .map { apiProduct -> apiProduct.productId() }

        // Ids here are matched exactly, case included, while the add-on lookup below ignores case.
        val filteredProducts = googleProducts.filter { upgradeProductIds.contains(it.productId) }

        val apiProductList = mutableListOf<StoreProduct>()
        for (product in filteredProducts) {
            // Only base plans are used and the plan is never discounted; store order is kept
            // without sorting.
            val offers = product.subscriptionOfferDetails.orEmpty().filter { it.offerId == null }

            val isAddon = apiProducts.firstOrNull { it.productId().equals(product.productId, true) }.isAddon()
            val plan = if (offers.isNotEmpty()) buildPlan(offers, false, isAddon) else null
            val apiProduct = plan?.let {
                StoreProduct(
                    resolveProductType(product.productId, apiProducts, isAddon),
                    product.description,
                    product.name,
                    product.productId,
                    product.title,
                    it
                )
            }
            apiProduct?.let { apiProductList.add(it) }
        }

        return ApiProductList(apiProductList, false)
    }

    /** True when none of the products was purchased before and every product has more than one subscription offer. */
    fun List<ProductDetails>.isEligibleForDiscount(purchaseHistoryList: List<PurchaseRecord>?): Boolean {
        // A null history counts as no purchases.
        val productIdsFromPurchases = purchaseHistoryList?.flatMap { it.productIds() } ?: emptyList()
        val productIds = map { it.productId }
        val isNoProductPurchased = productIds.all { productId -> productId !in productIdsFromPurchases }
        // Products with null offer details are skipped rather than failing the check, while an
        // empty offer list has size 0 and makes the result false.
        val haveAllProductsSeveralOffers = mapNotNull { it.subscriptionOfferDetails }.map { it.map { offer -> offer.offerId } }.all { it.size > 1 }

        return isNoProductPurchased && haveAllProductsSeveralOffers
    }
}
