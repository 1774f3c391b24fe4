/*
 * Holds the decoded body of a smart search POST response: ids, prompt terms, suggestions, flags,
 * total count and matched users.
 */
package com.e2p.network._openapigen.eepresentation._api

import kotlinx.serialization.Serializable

/**
 * Decoding fails without trackingId, searchId, both flags or totalResults; absent nullable fields
 * become null.
 */
@Serializable
public data class SmartSearchPostResponse @JvmOverloads constructor(
    public val trackingId: String,
    public val searchId: String,
    public val allPromptTerms: List<String>? = null,
    public val matchingPromptTerms: List<String>? = null,
    public val suggestions: List<String>? = null,
    public val wasCrossBrandEnabled: Boolean,
    public val wasFallbackApplied: Boolean,
    public val query: SmartSearchQuery? = null,
    public val aggregates: Aggregates? = null,
    public val totalResults: Int,
    public val results: List<SmartSearchUser>? = null,
    public val moderation: Moderation? = null,
)
