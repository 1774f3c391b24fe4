/*
 * Holds a serializable set of feature status values, where the subscription type is decoded by its
 * own serializer and the rest use generated serialization.
 */
package com.aa.swipe.network.domains.config.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so input that leaves out any key still decodes;
 * the key seeWhoLikedYouConsumable maps to swlyConsumable.
 */
@Serializable
data class FeaturesStatus(
    @Serializable(with = FeaturesStatusSubscriptionTypeSerializer::class)
    val subscriptionType: FeaturesStatusSubscriptionType? = null,
    val isIap: Boolean? = null,
    val isGoogleIab: Boolean? = null,
    val topSpot: FeatureStatusTopSpot? = null,
    val superLike: FeatureStatusCount? = null,
    val notes: FeatureStatusCount? = null,
    val likesPlus: FeatureStatusCount? = null,
    @SerialName("seeWhoLikedYouConsumable") val swlyConsumable: FeatureStatusCount? = null,
    val topSpotAggregateOptions: FeatureStatusTopSpotAggregateOptions? = null,
    val userFeatures: Map<String, Boolean>? = null,
)
