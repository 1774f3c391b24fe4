/*
 * Holds a session's id, expiration and device strings plus a profile, read from keys sessionId,
 * sessionExpiration, deviceId and profile.
 */
package com.aa.swipe.tmg.network.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LiveStreamingSessionDto(
    @Json(name = "sessionId") val id: String,
    @Json(name = "sessionExpiration") val expiration: String,
    @Json(name = "deviceId") val deviceId: String,
    @Json(name = "profile") val profile: LiveStreamingUserDto
)
