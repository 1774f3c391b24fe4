package com.aa.swipe.network.domains.interactions.model

import app.network.json.ApiEnum
import kotlinx.serialization.Serializable

/**
 * Wire values must stay unique, because associateBy keeps only the last entry for a repeated
 * value.
 */
@Serializable(with = MessageTypeSerializer::class)
enum class MessageType(
    override val value: Int
) : ApiEnum {
    /**
     * fromValue returns this for any wire value not listed here.
     */
    Unknown(-1),
    Message(1)
    ,
    PhotoComment(2),
    SuperLike(3),
    LikePlus(4)
    ,
Note(5);

    companion object {
        /** Each type keyed by its wire value. */
        val map: Map<Int, MessageType> = values().associateBy { it.value }

        /** Returns the type with [value], or [Unknown] when none matches. */
        fun fromValue(value: Int): MessageType = map[value] ?: Unknown
    }
}
