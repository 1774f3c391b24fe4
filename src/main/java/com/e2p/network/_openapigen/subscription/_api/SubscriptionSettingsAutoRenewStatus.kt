/*
 * Carries a single required auto-renew flag as a kotlinx-serializable body.
 */
package com.e2p.network._openapigen.subscription._api

import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionSettingsAutoRenewStatus @JvmOverloads constructor(
    val autoRenew: Boolean
)
