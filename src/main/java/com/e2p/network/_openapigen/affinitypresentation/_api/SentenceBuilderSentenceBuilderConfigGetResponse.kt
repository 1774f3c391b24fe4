/*
 * Holds a sentence builder config decoded by kotlinx.serialization; only id is required, and the
 * title, sentence and step list default to null when absent.
 */
package com.e2p.network._openapigen.affinitypresentation._api

import kotlinx.serialization.Serializable

@Serializable
data class SentenceBuilderSentenceBuilderConfigGetResponse @JvmOverloads constructor(
    val id: Int,
    val title: String? = null,
    val sentence: String? = null,
    val steps: List<SentenceBuilderSentenceBuilderStepGetResponse>? = null
)
