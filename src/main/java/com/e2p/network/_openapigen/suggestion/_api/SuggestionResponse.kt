/*
 * Serializable wrapper for suggestion results; results has no default, so decoding requires that
 * field.
 */
package com.e2p.network._openapigen.suggestion._api

import kotlinx.serialization.Serializable

@Serializable
internal data class SuggestionResponse @JvmOverloads constructor(
    /**
     * List of suggestions
     */
    val results: List<SuggestionResult>,
)
