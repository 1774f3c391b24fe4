/*
 * Holds one lifestyle tile as a serializable value, where only tileId is required and the tracking
 * id, attributes and topics default to null.
 */
package com.e2p.network._openapigen.presentation._api

import kotlinx.serialization.Serializable

/**
 * JvmOverloads gives Java callers constructors that omit trailing defaulted arguments.
 */
@Serializable
public data class CompanionshipLifestyleTileResponseItem @JvmOverloads constructor(
    /** Tile identifier */
    public val tileId: kotlin.String,
    /** Logging/tracking identifier for tile */
    public val contextTrackingId: kotlin.String? = null,
    public val attributes: kotlin.collections.List<Attribute>? = null,
    public val topics: kotlin.collections.List<TopicsTileResponseItem>? = null,
)
