/*
 * Pairs each status with an integer code and finds statuses by code; kotlinx serialization of the
 * enum goes through LiveStreamingOptInStatusSerializer.
 */
package com.aa.swipe.network.domains.presentation.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = LiveStreamingOptInStatusSerializer::class)
enum class LiveStreamingOptInStatus(
    val value: Int,
) {
    None(-1),
    TempOptOut(0),
    OptIn(1),
    PermOptOut(2),
    ;

    companion object {
        /**
         * Codes that match no entry, such as 7, give TempOptOut rather than None.
         */
        fun fromValue(value: Int): LiveStreamingOptInStatus = entries.firstOrNull { it.value == value } ?: TempOptOut
    }
}
