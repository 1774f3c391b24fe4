/*
 * Gson request body for recovering an order, which ties an existing orderId to its store receipt,
 * SKU and app package.
 */
package io.wondrous.sns.api.tmg.payments.model

import com.google.gson.annotations.SerializedName

/**
 * appPackageName is serialized as packageName. Signature is the only nullable field, and Gson's
 * default settings omit it when it is null.
 */
data class TmgRecoverOrderRequest(@SerializedName("orderId") val orderId: String,
                                  @SerializedName("receiptId") val receiptId: String,
                                  @SerializedName("receipt") val receipt: String,
                                  @SerializedName("storeSku") val storeSku: String,
                                  @SerializedName("packageName") val appPackageName: String,
                                  @SerializedName("signature") val signature: String?)
