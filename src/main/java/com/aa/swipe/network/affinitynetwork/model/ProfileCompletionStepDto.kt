/*
 * Carries one profile completion step decoded from JSON, with a skip flag, minimum and maximum
 * counts, and an untyped type value.
 */
package com.aa.swipe.network.affinitynetwork.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Every field defaults to null, so keys absent from the JSON decode as null; type stays a raw
 * JsonElement.
 */
@Serializable
data class ProfileCompletionStepDto(
    val isSkippable: Boolean? = null,
    val minCount: Int? = null,
    val maxCount: Int? = null,
    val type: JsonElement? = null,
)
