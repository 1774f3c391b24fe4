/*
 * Groups values for kotlinx.serialization, filling device model, manufacturer and timezone offset
 * from the running device unless callers pass them.
 */
package com.aa.swipe.network.domains.auth.dto

import android.os.Build
import app.date.TimeUtils
import kotlinx.serialization.Serializable

/**
 * Defaults are evaluated on each construction, so decoding input that lacks those fields also
 * takes the current device's values.
 */
@Serializable
class AnonymousLoginDto(
    val trackingId: String?,
    val bannerId: String?,
    val siteCode: Int,
    val promoId: String?,
    val emailId: String?,
    val model: String = Build.MODEL,
    val manufacturer: String = Build.MANUFACTURER,
    val currentToken: String?,
    val previousUserId: String?,
    val timezoneOffset: Int = TimeUtils.getTimeZoneOffsetHours()
)
