/*
 * Serializable request naming an IP address and activity type, together with an attempt count and
 * a time window in seconds.
 */
package com.e2p.network._openapigen.infrastructure._api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The two Int fields have no defaults, so decoding requires them and every Java overload still
 * takes them.
 */
@Serializable
data class RateLimitPostRequest @JvmOverloads constructor(

    @SerialName("ipAddress")
    val ipAddress: String? = null,

    @SerialName("activityType")
    val activityType: String? = null,

    @SerialName("attempts")
    val attempts: Int,

    @SerialName("timeFrameInSeconds")
    val timeFrameInSeconds: Int
)
