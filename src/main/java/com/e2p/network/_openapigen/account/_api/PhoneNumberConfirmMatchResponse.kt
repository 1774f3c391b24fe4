/*
 * JSON response body with a single required boolean, matchesAccountNumber.
 */
package com.e2p.network._openapigen.account._api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No default, so decoding fails if the key is missing.
 */
@Serializable
data class PhoneNumberConfirmMatchResponse @JvmOverloads constructor (

    @SerialName(value = "matchesAccountNumber")
    val matchesAccountNumber: kotlin.Boolean

)
