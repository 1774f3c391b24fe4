/*
 * Serializable request body with an optional auth token, null when absent.
 */
package com.e2p.network._openapigen.account._api

import kotlinx.serialization.Serializable

@Serializable
data class AuthSalamsTokenExchangePostRequest (
    val authToken: String? = null,
)
