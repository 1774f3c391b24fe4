/*
 * Holds the body sent to report a failed Google Play in-app billing purchase, with capitalized
 * JSON field names.
 */
package com.aa.swipe.network.domains.billing.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only errorMessage may be null, and no field has a default value.
 */
@Serializable
public data class GooglePlayIABFailuresPostRequest(
    @SerialName(value = "ProductId")
    public val productId: String,
    @SerialName(value = "ErrorMessage")
    public val errorMessage: String?,
    @SerialName(value = "PaymentResult")
    public val paymentResult: String,
)
