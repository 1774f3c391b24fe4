/*
 * Serializable request body holding an optional auth token, which is null when omitted.
 */
package com.e2p.network._openapigen.account._api

import kotlinx.serialization.Serializable

@Serializable
data class AuthPofTokenExchangePostRequest @JvmOverloads constructor(
    val authToken: String? = null,
)
