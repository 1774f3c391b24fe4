/*
 * Describes one subscription benefit entry decoded with kotlinx.serialization: an optional feature
 * type, purchase type and provision state, plus launch, grant and activation timestamps that are
 * each read and written through InstantSerializer.
 */
package com.e2p.network._openapigen.subscription._api

import com.e2p.network._openapigen.generics.InstantSerializer
import com.e2p.network._openapigen.subscription._enum.SubscriptionBenefitsFeatureProvisionStates
import com.e2p.network._openapigen.subscription._enum.SubscriptionBenefitsFeaturePurchaseTypes
import com.e2p.network._openapigen.subscription._enum.SubscriptionBenefitsFeatureType

import kotlin.time.Instant

import kotlinx.serialization.Serializable

/**
 * Only rank, isNewFeature and isNewGrant lack defaults, so a payload missing any of them fails to
 * decode, while every other absent key decodes to null.
 */
@Serializable
data class SubscriptionBenefitsGetResponseItem @JvmOverloads constructor(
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
