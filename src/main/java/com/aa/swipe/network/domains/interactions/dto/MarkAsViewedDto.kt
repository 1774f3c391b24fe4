/*
 * Carries a user id and the date it was marked viewed.
 */
package com.aa.swipe.network.domains.interactions.dto

import com.aa.swipe.network.moshi.UTCDateSerializer
import java.util.Date
import kotlinx.serialization.Serializable

/**
 * viewedDate is encoded and decoded through UTCDateSerializer.
 */
@Serializable
data class MarkAsViewedDto(
    val userId: String,
    @Serializable(with = UTCDateSerializer::class)
    val viewedDate: Date
)
