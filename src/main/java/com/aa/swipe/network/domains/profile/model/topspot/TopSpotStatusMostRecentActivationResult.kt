/*
 * Holds the state and received counts of the latest top spot activation, decoded with
 * kotlinx.serialization; the three dates go through UTCDateSerializer.
 */
package com.aa.swipe.network.domains.profile.model.topspot

import com.aa.swipe.network.moshi.UTCDateSerializer
import java.util.Date
import kotlinx.serialization.Serializable

/**
 * Decoding fails if any of the three booleans is missing, while any other missing key becomes
 * null.
 */
@Serializable
data class TopSpotStatusMostRecentActivationResult(
    val isFree: Boolean,
    val isRunning: Boolean,
    val hasRun: Boolean,
    @Serializable(UTCDateSerializer::class)
    val expirationDate: Date? = null,
    @Serializable(UTCDateSerializer::class)
    val startDate: Date? = null,
    @Serializable(UTCDateSerializer::class)
    val endDate: Date? = null,
    val likeReceivedCount: Int? = null,
    val messageReceivedCount: Int? = null,
    val interactionReceivedIncreaseFactor: Int? = null,
)
