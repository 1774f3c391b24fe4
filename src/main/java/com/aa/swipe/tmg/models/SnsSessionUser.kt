/*
 * Holds a session user's gender, location, name, image URLs, age, place and bio. Both genders
 * default to UNDEFINED, and thumbnailImageUrl is not exposed.
 */
package com.aa.swipe.tmg.models

import com.aa.swipe.onboarding.gender.model.Gender

class SnsSessionUser(
    val gender: Gender = Gender.UNDEFINED,
    val locationLongitude: Double,
    val locationLatitude: Double,
    val firstName: String,
    val seekingGender: Gender = Gender.UNDEFINED,
    val fullImageUrl: String,
    private val thumbnailImageUrl: String,
    val age: Int,
    val city: String?,
    val state: String?,
    val country: String?,
    val aboutMe: String?,
)
