/*
 * Carries a set of preference values as optional properties: six lists of strings whose elements
 * may be null, two single strings, nested age and height range objects, and a maximum distance in
 * kilometres. Every property defaults to null, so a JSON object that is only partly filled still
 * decodes.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class UserPreferences(
    @Json(name = "gender_seeks")
    val genderSeeks: List<String?>? = null,
    @Json(name = "has_kids")
    val hasKids: String? = null,
    @Json(name = "want_kids")
    val wantKids: String? = null,
    @Json(name = "pet_types")
    val petTypes: List<String?>? = null,
    @Json(name = "body_types")
    val bodyTypes: List<String?>? = null,
    @Json(name = "education_levels")
    val educationLevels: List<String?>? = null,
    @Json(name = "exercises")
    val exercises: List<String?>? = null,
    @Json(name = "relationship_statuses")
    val relationshipStatuses: List<String?>? = null,
    @Json(name = "age_range")
    val ageRange: AgeRangePreferences? = null,
    @Json(name = "height_range_in_cm")
    val heightRangeInCm: HeightRangePreferences? = null,
    @Json(name = "maximum_distance_in_km")
    val maximumDistanceInKm: Float? = null
)
