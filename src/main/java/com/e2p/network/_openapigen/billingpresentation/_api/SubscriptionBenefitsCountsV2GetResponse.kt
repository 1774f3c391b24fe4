/*
 * Holds two required counts decoded from JSON; a missing key fails decoding.
 */
package com.e2p.network._openapigen.billingpresentation._api

import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionBenefitsCountsV2GetResponse @JvmOverloads constructor(

    val newFeatureCount: Int,

    val newBenefitGrantCount: Int,
)
