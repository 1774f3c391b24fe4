/*
 * Reply to authorizeOrder. Gson fills fields by reflection, so a missing key can leave null in a
 * property typed as non-null.
 */
package io.wondrous.sns.api.tmg.payments.model

import com.google.gson.annotations.SerializedName

data class TmgOrderAuthorizationResponse(
    @SerializedName("orderId") val orderId: String,
    @SerializedName("status") val status: String,
    @SerializedName("purchaser") val purchaser: String,
    @SerializedName("destination") val destination: String,
    @SerializedName("product") val product: TmgProduct
)
