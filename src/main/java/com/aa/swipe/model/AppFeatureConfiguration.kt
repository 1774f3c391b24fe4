/*
 * Feature configuration with a time-to-live in minutes and a feature set, both nullable.
 */
package com.aa.swipe.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AppFeatureConfiguration(
    @Json(name = "timeToLiveMinutes")
    val timeToLiveMinutes: Int?,
    @Json(name = "features")
    val features: AppFeatures?
)
