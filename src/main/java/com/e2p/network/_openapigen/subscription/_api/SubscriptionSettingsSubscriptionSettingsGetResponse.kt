/*
 * Decodes subscription settings; cancellationsFlow falls back to null when absent, while both
 * flags must be present.
 */
package com.e2p.network._openapigen.subscription._api

import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionSettingsSubscriptionSettingsGetResponse @JvmOverloads constructor(
    val cancellationsFlow: CancellationFlow? = null,
    val autoRenew: Boolean,
    val withdrawForm: Boolean
)
