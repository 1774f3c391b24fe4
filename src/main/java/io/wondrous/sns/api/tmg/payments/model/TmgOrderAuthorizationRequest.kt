/*
 * Request body for authorizeOrder, carrying the product id under the JSON key "productId".
 */
package io.wondrous.sns.api.tmg.payments.model

import com.google.gson.annotations.SerializedName

data class TmgOrderAuthorizationRequest(
    @SerializedName("productId") private val productId: String
)
