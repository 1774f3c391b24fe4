/*
 * Holds the JSON reply to an Apple Pay merchant validation request.
 */
package com.e2p.network._openapigen.billingpresentation._api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * validationString has no default, so decoding fails when that key is absent.
 */
@Serializable

data class ApplePayMerchantValidationsPostResponse @JvmOverloads constructor (

    @SerialName(value = "validationString") val validationString: kotlin.String
)
