/*
 * Holds the JSON body of an Apple Pay merchant validation request.
 */
package com.e2p.network._openapigen.billingpresentation._api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All three fields default to null, so Java callers can use the overloads that take fewer
 * arguments.
 */
@Serializable

data class ApplePayMerchantValidationsPostRequest @JvmOverloads constructor (

    @SerialName(value = "merchantHostName") val merchantHostName: String? = null,

    @SerialName(value = "merchantId") val merchantId: String? = null,

    @SerialName(value = "appleValidationUrl") val appleValidationUrl: String? = null
)
