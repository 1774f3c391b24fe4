package com.e2p.network._openapigen.subscription._api

import kotlinx.serialization.Serializable

/**
 * A Google Play billing failure report; every field defaults to null, like the IAP one.
 */
@Serializable
data class GoogleIABFailuresPostRequest @JvmOverloads constructor(
    val productId: String? = null,
    val errorMessage: String? = null,
    val paymentResult: String? = null,
)
