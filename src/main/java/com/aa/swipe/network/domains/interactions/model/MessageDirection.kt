/*
 * Maps integer message direction codes to enum entries, with fromValue as the lookup for decoding.
 */
package com.aa.swipe.network.domains.interactions.model

import app.network.json.ApiEnum
import kotlinx.serialization.Serializable

@Serializable(with = MessageDirectionSerializer::class)
enum class MessageDirection(override val value: Int) : ApiEnum {
    Unknown(value = 0),
    Sent(value = 1),
    Received(value = 2),
    ;

    companion object {
        val map: Map<Int, MessageDirection> = values().associateBy { it.value }

        fun fromValue(value: Int): MessageDirection {
            // An unlisted code such as 7 falls back to Unknown instead of throwing, so Unknown
            // covers both code 0 and any unrecognised value.
            return map[value] ?: Unknown
        }
    }
}
