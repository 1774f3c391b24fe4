/*
 * Serializable request body reporting an in-app purchase failure's product id and error message.
 */
package com.e2p.network._openapigen.subscription._api

import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so either may be omitted.
 */
@Serializable
data class IAPFailuresPostRequest @JvmOverloads constructor(
    val productId: String? = null,
    val errorMessage: String? = null,
)
