/*
 * Names integer interaction codes; serialization goes through a custom serializer that works with
 * the integer value.
 */
package com.aa.swipe.network.domains.interactions.model

import app.network.json.ApiEnum
import kotlinx.serialization.Serializable

@Serializable(with = AffinityInteractionTypeSerializer::class)
enum class AffinityInteractionType(override val value: Int) : ApiEnum {
    Unknown(0),
    Like(1),
    Message(2),
    Superlike(3),
    LikePlus(4),
    Note(5),
    Reaction(6);

    companion object {
        /**
         * Any code not listed, such as 7, yields Unknown rather than failing.
         */
        fun fromValue(value: Int) = map[value] ?: Unknown

        val map: Map<Int, AffinityInteractionType> = AffinityInteractionType.values().associateBy(AffinityInteractionType::value)

    }
}
