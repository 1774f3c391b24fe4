/*
 * Response body of the opt-out GET, holding the current opt-out flag.
 */
package com.aa.swipe.network.domains.aisuggestionsoptout.model

import kotlinx.serialization.Serializable

@Serializable
data class AiSuggestionsOptOutResponse(
    val isOptedOut: Boolean,
)
