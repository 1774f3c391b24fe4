/*
 * Serializable request body carrying one required token string.
 */
package com.e2p.network._openapigen.billingpresentation._api

import kotlinx.serialization.Serializable

@Serializable
public data class UcbTokenRequest @JvmOverloads constructor(
    public val token: String,
)
