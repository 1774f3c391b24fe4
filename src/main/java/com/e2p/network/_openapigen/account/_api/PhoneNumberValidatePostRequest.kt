/*
 * JSON request body with an optional phone number and country code.
 */
package com.e2p.network._openapigen.account._api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The key here is phoneCountryCode, unlike countryCode in the match request.
 */
@Serializable
data class PhoneNumberValidatePostRequest @JvmOverloads constructor (

    @SerialName(value = "phoneNumber")
    val phoneNumber: kotlin.String? = null,

    @SerialName(value = "phoneCountryCode")
    val phoneCountryCode: kotlin.String? = null

)
