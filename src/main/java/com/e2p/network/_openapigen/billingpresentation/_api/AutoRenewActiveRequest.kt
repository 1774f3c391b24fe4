/*
 * Holds the JSON body carrying the isAutoRenewActive flag.
 */
package com.e2p.network._openapigen.billingpresentation._api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The flag has no default, so callers must pass it and decoding needs the key.
 */
@Serializable

data class AutoRenewActiveRequest @JvmOverloads constructor (

    @SerialName(value = "isAutoRenewActive") val isAutoRenewActive: kotlin.Boolean
)
