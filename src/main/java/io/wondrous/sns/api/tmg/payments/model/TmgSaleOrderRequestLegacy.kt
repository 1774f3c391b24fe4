package io.wondrous.sns.api.tmg.payments.model

import com.google.gson.annotations.SerializedName

/**
 * Object representing the data needed to make a legacy IAP request.
 *
 * @param receiptType      The type of the receipt.
 * @param receipt          The receipt of the purchase.
 */
@Deprecated("Will be removed once the PaymentType.IAP flow has been decommissioned. PaymentType.GOOGLE now preferred.")
data class TmgSaleOrderRequestLegacy(
    @SerializedName("productId") val productId: String,
    @SerializedName("receiptType") val receiptType: String,
    @SerializedName("receipt") val receipt: String
)
