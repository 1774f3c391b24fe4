/*
 * Holds a session id and the remaining boost time in milliseconds. generateAdapter = true ties it
 * to BoostResponseJsonAdapter for Moshi.
 */
package com.aa.swipe.data.response

import com.aa.swipe.model.BaseModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BoostResponse(
    @Json(name = "sessionGuid") val sessionGuid: String,
    @Json(name = "boostTimeRemainingInMs") val boostTimeRemainingMs: Long
) : BaseModel()
