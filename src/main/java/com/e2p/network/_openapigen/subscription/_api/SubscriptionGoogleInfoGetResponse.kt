/*
 * Decoded reply of the Google info request: every field is optional and becomes null when the JSON
 * omits it.
 */
package com.e2p.network._openapigen.subscription._api

import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionGoogleInfoGetResponse @JvmOverloads constructor(
    val productId: String? = null,
    val packageName: String? = null,
    val purchaseToken: String? = null,
    val obfuscatedExternalAccountId: String? = null
)
