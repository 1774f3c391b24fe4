/*
 * JSON request body holding an optional country code and phone number.
 */
package com.e2p.network._openapigen.account._api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Java callers may omit trailing fields; they default to null.
 */
@Serializable
data class PhoneNumberConfirmMatchRequest @JvmOverloads constructor (

    @SerialName(value = "countryCode")
    val countryCode: kotlin.String? = null,

    @SerialName(value = "phoneNumber")
    val phoneNumber: kotlin.String? = null

)
