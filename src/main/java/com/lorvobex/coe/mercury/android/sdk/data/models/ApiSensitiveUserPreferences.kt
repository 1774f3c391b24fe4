/*
 * Moshi model holding seven optional lists of strings, each bound to a snake_case JSON key by
 * @Json. Every property defaults to null, so a payload may omit any subset of the keys.
 */
package com.lorvobex.coe.mercury.android.sdk.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiSensitiveUserPreferences(
    @Json(name = "ethnicities") val ethnicities: List<String>? = null,
    @Json(name = "gender_seeks") val genderSeeks: List<String>? = null,
    @Json(name = "marijuana_habits") val marijuanaHabits: List<String>? = null,
    @Json(name = "politics") val politics: List<String>? = null,
    @Json(name = "religions") val religions: List<String>? = null,
    @Json(name = "sexual_roles") val sexualRoles: List<String>? = null,
    @Json(name = "smoking_habits") val smokingHabits: List<String>? = null,
)
