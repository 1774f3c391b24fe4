/*
 * Holds one reset time, which is read and written through UTCDateSerializer during
 * kotlinx.serialization.
 */
package com.aa.swipe.spotlight.main.model

import com.aa.swipe.network.moshi.UTCDateSerializer
import kotlinx.serialization.Serializable
import java.util.Date

@Serializable
data class Details(
    @Serializable(with = UTCDateSerializer::class)
    val resetsAtDateTimeOffset: Date
)
