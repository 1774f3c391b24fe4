/*
 * Describes one interstitial event as a kotlinx.serialization payload with a name, date and
 * integer type.
 */
package com.aa.swipe.network.domains.analytics.dto

import com.aa.swipe.network.moshi.UTCDateSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.Date

/**
 * The date is encoded through UTCDateSerializer.
 */
@Serializable
data class InterstitialEventDto(
    @SerialName("interstitialName")
    val name: String,
    @SerialName("eventDate")
    @Serializable(UTCDateSerializer::class)
    val date: Date,
    @SerialName("eventType")
    val type: Int,
)
