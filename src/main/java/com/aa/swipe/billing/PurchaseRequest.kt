package com.aa.swipe.billing

import com.android.billingclient.api.SkuDetails
import java.math.BigDecimal
import java.math.RoundingMode

class PurchaseRequest(
    val sku: String,
    private val amountMicros: Long,
    val currency: String?,
    val impressionId: String?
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
}
