/*
 * Holds a sender's id, gender, username and photo URL from JSON with capitalized keys; each field
 * is nullable and defaults to null.
 */
package com.aa.swipe.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Sender(
    @Json(name = "SenderId")
    var senderId: String? = null,
    @Json(name = "Gender")
    var gender: String? = null,
    @Json(name = "Username")
    var username: String? = null,
    @Json(name = "PhotoUrl")
    var photoUrl: String? = null
)
