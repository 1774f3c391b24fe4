package com.aa.swipe.billing

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.SkuDetails
import java.math.BigDecimal
import java.math.RoundingMode

class PurchaseRequest(
    val sku: String,
    private val amountMicros: Long,
    val currency: String?,
    val impressionId: String?,
    val appRateCardKey: Int? = null,
    val rateCardRefId: String? = null,
    val promoId: String? = null,
    val isConsumable: Boolean = false,
    val offerToken: String? = null,
    val isUpgrade: Boolean = false,
) {

    constructor(skuDetail: SkuDetails, impressionId: String?) : this(
        skuDetail.sku,
        skuDetail.priceAmountMicros,
        skuDetail.priceCurrencyCode,
        impressionId
    )

    // Converts the micros amount to a price rounded half-up to two decimals.
    val price: Double
        get() {
            // Micros are millionths of the currency unit, so 4990000 becomes 4.99. The double
            // multiply may carry tiny binary error until rounding.
            val amount: BigDecimal = BigDecimal(amountMicros.toDouble() * 0.000001)
            return amount.setScale(2, RoundingMode.HALF_UP)
                .toDouble()
        }

    /**
     * Requests for the Play Billing 5+ flow (BillingClientImpl), built from the queried ProductDetails.
     * The rate card reference is the rate card impression id.
     */
    companion object {
        /** A consumable is priced by its one-time offer and carries no offer token. */
        fun forConsumable(
            productDetails: ProductDetails,
            appRateCardKey: Int?,
            rateCardRefId: String?,
            promoId: String?,
        ): PurchaseRequest = PurchaseRequest(
            productDetails.productId,
            productDetails.oneTimePurchaseOfferDetails?.priceAmountMicros ?: 0L,
            productDetails.oneTimePurchaseOfferDetails?.priceCurrencyCode,
            rateCardRefId,
            appRateCardKey,
            rateCardRefId,
            promoId,
            isConsumable = true,
        )

        /**
         * A subscription buys the offer whose token or tag is offerTag, else the product's first offer;
         * it is priced by that offer's last (recurring) pricing phase.
         */
        fun forSubscription(
            productDetails: ProductDetails,
            offerTag: String?,
            appRateCardKey: Int?,
            rateCardRefId: String?,
            promoId: String?,
            isUpgrade: Boolean,
        ): PurchaseRequest {
            val offers = productDetails.subscriptionOfferDetails.orEmpty()
            val offer = offers.firstOrNull { offerTag != null && (it.offerToken == offerTag || offerTag in it.offerTags) }
                ?: offers.firstOrNull()
            val price = offer?.pricingPhases?.pricingPhaseList?.lastOrNull()
            return PurchaseRequest(
                productDetails.productId,
                price?.priceAmountMicros ?: 0L,
                price?.priceCurrencyCode,
                rateCardRefId,
                appRateCardKey,
                rateCardRefId,
                promoId,
                isConsumable = false,
                offerToken = offer?.offerToken,
                isUpgrade = isUpgrade,
            )
        }
    }
}
