/*
 * Private mode purchase status; with no defaults, JvmOverloads adds no extra constructors.
 */
package com.e2p.network._openapigen.profile._api

import kotlinx.serialization.Serializable

@Serializable
data class PrivateModePurchasesStatusGetResponse @JvmOverloads constructor(
    val canPurchase: Boolean,
    val oneClickEligible: Boolean
)
