/*
 * Carries a user's general match preferences as JSON. Snake_case keys map to camelCase properties
 * through SerialName, and any preference's value may be null.
 */
package com.aa.swipe.piertopier.network.dtos

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default value, so with a default Json configuration decoding expects every key
 * to be present, even when its value is null.
 */
@Serializable
data class GeneralPreferencesDto(
    @SerialName("body_type")
    val bodyType: List<String>?,
    @SerialName("education_level")
    val educationLevel: List<String>?,
    val exercise: List<String>?,
    val pets: List<String>?,
    @SerialName("relationship_status")
    val relationshipStatus: List<String>?,
    @SerialName("has_kids")
    val hasKids: String?,
    @SerialName("wants_kids")
    val wantKids: String?,
    val height: List<Float>?,
    val gender: List<String>?,
    val age: List<Int>?
)
