/*
 * Kotlinx-serializable state of a top-spot activation: its dates are read and written through
 * UTCDateSerializer, and each field falls back to null when the data omits it.
 */
package com.aa.swipe.network.domains.config.model

import com.aa.swipe.network.moshi.UTCDateSerializer
import java.util.Date
import kotlinx.serialization.Serializable

@Serializable
data class FeatureStatusTopSpotActivation(
    @Serializable(with = UTCDateSerializer::class)
    val startDate: Date? = null,

    @Serializable(with = UTCDateSerializer::class)
    val endDate: Date? = null,

    val isRunning: Boolean? = null,

    val timeRemainingInSeconds: Int? = null,
)
