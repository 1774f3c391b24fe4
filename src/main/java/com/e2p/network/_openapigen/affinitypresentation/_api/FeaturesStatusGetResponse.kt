/*
 * Holds a feature-status reply decoded by kotlinx.serialization: only the two Boolean flags are
 * required, and every other property becomes null when absent.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import com.e2p.network._openapigen.affinitypresentation._enum.SubscriptionType
import kotlinx.serialization.Serializable

/**
 * Decoding input that lacks either flag throws a missing-field error instead of yielding a partial
 * object.
 */
@Serializable
public data class FeaturesStatusGetResponse @JvmOverloads constructor(
    public val subscriptionType: SubscriptionType? = null,
    public val isIap: Boolean,
    public val isGoogleIab: Boolean,
    public val topSpot: FeaturesStatusImpulseFeaturePurchaseStatusTopSpot? = null,
    public val notes: FeaturesStatusImpulseFeaturePurchaseStatus? = null,
    public val likesPlus: FeaturesStatusImpulseFeaturePurchaseStatus? = null,
    public val seeWhoLikedYouConsumable: FeaturesStatusImpulseFeaturePurchaseStatus? = null,
    public val topSpotAggregateOptions: FeaturesStatusTopSpotAggregateOptions? = null,
    public val userFeatures: UserFeaturesGetResponse? = null
)
