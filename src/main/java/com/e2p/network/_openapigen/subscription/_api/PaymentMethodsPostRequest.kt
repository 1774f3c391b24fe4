package com.e2p.network._openapigen.subscription._api

import com.e2p.network._openapigen.subscription._enum.PaymentTypeRequest
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so callers can set only the fields a payment type needs.
 * countryCode is a number, not a letter code.
 */
@Serializable
data class PaymentMethodsPostRequest(
    /** Gets or sets payment type. */
    val paymentType: PaymentTypeRequest? = null,
    /** Gets or sets payment token. */
    val paymentToken: String? = null,
    /** Gets or sets first name. */
    val firstName: String? = null,
    /** Gets or sets last name. */
    val lastName: String? = null,
    /** Gets or sets country code. (integer $int32) */
    val countryCode: Int? = null,
    /** Gets or sets postal code. */
    val postalCode: String? = null,
    /** Gets or sets a value indicating whether is express checkout eligible. */
    val isExpressCheckoutEligible: Boolean? = null
)
