/*
 * Serializable sentence builder configuration; every field, including the step list, defaults to
 * null when missing.
 */
package com.aa.swipe.network.affinitynetwork.model

import kotlinx.serialization.Serializable

@Serializable
data class SentenceBuilderConfigDto(
    val id: Int? = null,
    val title: String? = null,
    val sentence: String? = null,
    val steps: List<SentenceBuilderStepDto>? = null
)
