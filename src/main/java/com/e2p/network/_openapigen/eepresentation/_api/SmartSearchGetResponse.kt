/*
 * Serializable data model for a smart-search response, carrying tracking and search IDs, prompt
 * terms, a cross-brand flag, an optional query and aggregates, a total count, and matched users.
 */
package com.e2p.network._openapigen.eepresentation._api

import kotlinx.serialization.Serializable

/**
 * Fields defaulting to null may be absent from the JSON; trackingId, searchId,
 * wasCrossBrandEnabled and totalResults have no default, so decoding fails without them.
 */
@Serializable
public data class SmartSearchGetResponse @JvmOverloads constructor(
    public val trackingId: String,
    public val searchId: String,
    public val allPromptTerms: List<String>? = null,
    public val matchingPromptTerms: List<String>? = null,
    public val wasCrossBrandEnabled: Boolean,
    public val query: SmartSearchQuery? = null,
    public val aggregates: Aggregates? = null,
    public val totalResults: Int,
    public val results: List<SmartSearchUser>? = null,
)
