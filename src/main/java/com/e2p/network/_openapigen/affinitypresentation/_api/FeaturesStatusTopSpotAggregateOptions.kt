/*
 * Serializable settings pairing an enabled flag with an optional list of top-spot aggregate items,
 * null when omitted.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import kotlinx.serialization.Serializable

@Serializable
public data class FeaturesStatusTopSpotAggregateOptions @JvmOverloads constructor(
    public val enabled: Boolean,
    public val options: List<FeaturesStatusTopSpotAggregateOptionsTopSpotAggregateItem>? = null,
)
