/*
 * Serializable pair of an optional count and duration multiplier, each null when missing.
 */
package com.aa.swipe.network.domains.config.model

import kotlinx.serialization.Serializable

@Serializable
data class FeatureStatusTopSpotAggregateOptionsItem(
    val count: Int? = null,
    val durationMultiplier: Float? = null,
)
