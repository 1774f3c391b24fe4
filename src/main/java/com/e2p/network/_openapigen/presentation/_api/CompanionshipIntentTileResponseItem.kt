package com.e2p.network._openapigen.presentation._api

import kotlinx.serialization.Serializable

/**
 * Only tileId must be present when decoding; omitted optional fields become null, not empty lists.
 */
@Serializable
public data class CompanionshipIntentTileResponseItem @JvmOverloads constructor(
    /** Identifier for the tile. */
    public val tileId: kotlin.String,
    /** Logging/tracking identifier for the tile */
    public val contextTrackingId: kotlin.String? = null,
    public val attributes: kotlin.collections.List<Attribute>? = null,
)
