/*
 * Request body for the opt-out PUT, serializable by kotlinx.serialization, carrying one flag.
 */
package com.aa.swipe.network.domains.aisuggestionsoptout.model

import kotlinx.serialization.Serializable

@Serializable
data class AiSuggestionsOptOutRequest(
    val isOptedOut: Boolean,
)
