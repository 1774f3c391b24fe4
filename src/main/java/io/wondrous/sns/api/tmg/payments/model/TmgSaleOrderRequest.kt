package io.wondrous.sns.api.tmg.payments.model

import com.google.gson.annotations.SerializedName

/**
 * Object representing the data needed to make a Google purchase request.
 *
 * @param googleReceiptId Receipt id of the Google purchase.
 * @param googleReceipt Receipt of the Google purchase.
 * @param appPackageName Package name of the app.
 */
data class TmgSaleOrderRequest(
    @SerializedName("receiptId") val googleReceiptId: String,
    @SerializedName("receipt") val googleReceipt: String,
    @SerializedName("packageName") val appPackageName: String
)
