/*
 * Holds a user's preferences as read from JSON: single strings, string lists, nested age and
 * height ranges and a float distance. Every property is nullable and defaults to null, so any key
 * may be absent from the input.
 */
package com.lorvobex.coe.mercury.android.sdk.controllers.webview.serializers.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserPreferencesDto(
    @Json(name = "wantKids") val wantKids: String? = null,
    @Json(name = "hasKids") val hasKids: String? = null,
    @Json(name = "pets") val pets: List<String>? = null,
    @Json(name = "bodyType") val bodyType: List<String>? = null,
    @Json(name = "highestEducation") val highestEducation: List<String>? = null,
    @Json(name = "exercise") val exercise: List<String>? = null,
    @Json(name = "relationshipStatus") val relationshipStatus: List<String>? = null,
    @Json(name= "age") val age: AgeRangeDto? = null,
    @Json(name = "heightInCm") val heightInCm: HeightRangeDto? = null,
    @Json(name = "distanceInKilometers") val distanceInKilometers: Float? = null,
    @Json(name = "genderSeeking") val genderSeeking: List<String>? = null,
    @Json(name = "ethnicities") val ethnicities: List<String>? = null,
    @Json(name = "marijuanaHabits") val marijuanaHabits: List<String>? = null,
    @Json(name = "politics") val politics: List<String>? = null,
    @Json(name = "religions") val religions: List<String>? = null,
    @Json(name = "sexualRoles") val sexualRoles: List<String>? = null,
    @Json(name = "smokingHabits") val smokingHabits: List<String>? = null
)
