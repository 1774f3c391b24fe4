/*
 * Holds a serializable active flag and an optional date, read from the JSON keys shown and parsed
 * by UTCDateSerializer when present.
 */
package com.aa.swipe.v3.inbox.domain.model

import com.aa.swipe.network.moshi.UTCDateSerializer
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InboxDramerenStatus(
    @SerialName("active")
    val isActive: Boolean,
    @SerialName("antiGhostingMessageByDate")
    @Serializable(with = UTCDateSerializer::class)
    val messageByDate: Date? = null,
)
