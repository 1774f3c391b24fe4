/*
 * Conversation states carried as integer codes and serialized through
 * ConversationStatusSerializer, which decodes them with fromValue.
 */
package com.aa.swipe.network.domains.interactions.model

import app.network.json.ApiEnum
import kotlinx.serialization.Serializable

/** Communication state of the current app user */
@Serializable(with = ConversationStatusSerializer::class)
public enum class ConversationStatus(override val value: Int) : ApiEnum {
    None(1),
    UserInitiated(2),
    OtherUserInitiated(3),
    UserReplied(4),
    OtherUserReplied(5),
    ;

    companion object {
        /**
         * Built once from values(), keyed by each entry's integer code.
         */
        val map: Map<Int, ConversationStatus> = values().associateBy(ConversationStatus::value)

        fun fromValue(value: Int): ConversationStatus {
            // Unknown codes fall back to None, so 9 decodes as None instead of failing.
            return map[value] ?: None
        }
    }
}
