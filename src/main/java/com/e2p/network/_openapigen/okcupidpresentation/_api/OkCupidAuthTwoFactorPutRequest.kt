/*
 * Serializable request body with an optional verifyCode string that defaults to null.
 */
package com.e2p.network._openapigen.okcupidpresentation._api

import kotlinx.serialization.Serializable

@Serializable
public data class OkCupidAuthTwoFactorPutRequest @JvmOverloads constructor(
    public val verifyCode: String? = null,
)
