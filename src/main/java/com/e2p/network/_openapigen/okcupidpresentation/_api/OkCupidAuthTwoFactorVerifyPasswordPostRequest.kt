/*
 * Serializable request body with an optional password string that defaults to null.
 */
package com.e2p.network._openapigen.okcupidpresentation._api

import kotlinx.serialization.Serializable

@Serializable
public data class OkCupidAuthTwoFactorVerifyPasswordPostRequest @JvmOverloads constructor(
    public val password: String? = null,
)
