package com.e2p.network._openapigen.discover._api

import kotlinx.serialization.Serializable

/** Class for POST method /api/topspot/status requests. */
@Serializable
public data class TopSpotStatusV2PostRequest @JvmOverloads constructor(
    public val consumptionCount: Int? = null,
)
