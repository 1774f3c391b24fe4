/*
 * Describes the profile object nested inside a live-streaming session; Moshi builds its adapter
 * from these annotations. gender, seekingGender, city, state, country and aboutMe have defaults
 * and may be absent from the JSON. The coordinates, firstName, both image URLs and age have no
 * default and must be present.
 */
package com.aa.swipe.tmg.network.models

import com.aa.swipe.onboarding.gender.model.Gender
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LiveStreamingUserDto(
    @Json(name = "gender") val gender: Gender = Gender.UNDEFINED,
    @Json(name = "locationLongitude") val locationLongitude: Double,
    @Json(name = "locationLatitude") val locationLatitude: Double,
    @Json(name = "firstName") val firstName: String,
    @Json(name = "seekingGender") val seekingGender: Gender = Gender.UNDEFINED,
    @Json(name = "fullImageUrl") val fullImageUrl: String,
    @Json(name = "thumbnailImageUrl") val thumbnailImageUrl: String,
    @Json(name = "age") val age: Int,
    @Json(name = "city") val city: String = "",
    @Json(name = "state") val state: String = "",
    @Json(name = "country") val country: String = "",
    @Json(name = "aboutMe") val aboutMe: String? = null,
)
