/*
 * Serializable snapshot of top-spot purchase status: whether buying is allowed, counts of
 * unactivated items, and an optional latest activation result.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import kotlinx.serialization.Serializable

@Serializable
public data class FeaturesStatusImpulseFeaturePurchaseStatusTopSpot @JvmOverloads constructor(
    public val canPurchase: Boolean,
    public val totalUnActivatedCount: Int,
    public val freeUnActivatedCount: Int,
    public val purchasedUnActivatedCount: Int,
    public val hasMostRecentActivation: Boolean,
    public val mostRecentActivation: FeaturesStatusActivationResult? = null,
)
