/*
 * Serializable enabled flag and option list for top-spot aggregates; both default to null when
 * omitted.
 */
package com.aa.swipe.network.domains.config.model

import kotlinx.serialization.Serializable

@Serializable
data class FeatureStatusTopSpotAggregateOptions(
    val enabled: Boolean? = null,
    val options: List<FeatureStatusTopSpotAggregateOptionsItem>? = null,
)
