/*
 * Holds a rate-card discount timer decoded with kotlinx.serialization; every field defaults to
 * null, so a payload missing any key still decodes, and both dates pass through UTCDateSerializer.
 */
package com.aa.swipe.network.domains.ratecard.dto

import com.aa.swipe.network.moshi.UTCDateSerializer
import java.util.Date
import kotlinx.serialization.Serializable

@Serializable
data class RateCardDiscountsTimerDto(
    val displayType: String? = null,
    @Serializable(with = UTCDateSerializer::class)
    val endsAt: Date? = null,
    @Serializable(with = UTCDateSerializer::class)
    val startsAt: Date? = null,
    val text: String? = null,
    val subText: String? = null,
)
