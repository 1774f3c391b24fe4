package com.e2p.network._openapigen.suggestion._api

import kotlinx.serialization.Serializable

/**
 * Suggestion result.
 *
 * @param contentReferenceId `string`
 * @param language `string`
 * @param suggestions `string[]`
 * @param diagnostics `string`
 */
@Serializable
internal data class SuggestionResult(
    val contentReferenceId: String,
    val language: String,
    val suggestions: List<String>,
    val diagnostics: String
)
