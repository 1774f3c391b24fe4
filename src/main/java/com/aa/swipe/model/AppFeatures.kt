/*
 * Two optional feature flags; null covers both an absent key and an explicit JSON null.
 */
package com.aa.swipe.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AppFeatures (
    @Json(name = "liveMarqueeEnabled")
    val liveMarqueeEnabled: Boolean?,
    @Json(name = "showPermanentOptOut")
    val showPermanentOptOut: Boolean?
)
