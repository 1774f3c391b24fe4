/*
 * Holds one entry of a subscription benefits response: a serializable record of a feature's type,
 * rank, newness flags, purchase type, provision state and its grant and activation time windows,
 * with every timestamp converted through InstantSerializer.
 */
package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.billingpresentation._enum.SubscriptionBenefitsFeatureProvisionStates
import com.e2p.network._openapigen.billingpresentation._enum.SubscriptionBenefitsFeaturePurchaseTypes
import com.e2p.network._openapigen.billingpresentation._enum.SubscriptionBenefitsFeatureType
import com.e2p.network._openapigen.generics.InstantSerializer
import kotlin.time.Instant
import kotlinx.serialization.Serializable

/**
 * rank, isNewFeature and isNewGrant have no defaults, so decoding fails when input omits them;
 * every other field may be absent and becomes null.
 */
@Serializable
public data class SubscriptionBenefitsGetResponseItem @JvmOverloads constructor(
    val featureType: SubscriptionBenefitsFeatureType? = null,
    @Serializable(with = InstantSerializer::class)
    val featureLaunchDate: Instant? = null,
    val rank: Int,
    val isNewFeature: Boolean,
    val purchaseType: SubscriptionBenefitsFeaturePurchaseTypes? = null,
    @Serializable(with = InstantSerializer::class)
    val grantEffectiveDate: Instant? = null,
    @Serializable(with = InstantSerializer::class)
    val grantExpirationDate: Instant? = null,
    val isNewGrant: Boolean,
    val provisionState: SubscriptionBenefitsFeatureProvisionStates? = null,
    @Serializable(with = InstantSerializer::class)
    val activationStartDate: Instant? = null,
    @Serializable(with = InstantSerializer::class)
    val activationEndDate: Instant? = null,
)
