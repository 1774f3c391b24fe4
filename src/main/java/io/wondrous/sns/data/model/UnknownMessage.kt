/*
 * Wraps a raw message string as a RealtimeMessage that reports application "unknown", type UNKNOWN
 * and action IGNORE unless other values are passed. Equality, hashing and toString are written out
 * by hand over all four properties.
 */
package io.wondrous.sns.data.model

import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.realtime.RealtimeMessage
import io.wondrous.sns.data.realtime.UnsupportedFeatureAction

class UnknownMessage(
    val message: String,
    override val application: String = "unknown",
    override val type: MessageType = MessageType.UNKNOWN,
    override val incompatibleAction: UnsupportedFeatureAction = UnsupportedFeatureAction.IGNORE
) : RealtimeMessage {

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is UnknownMessage -> false
            message != other.message -> false
            application != other.application -> false
            type != other.type -> false
            incompatibleAction != other.incompatibleAction -> false
            else -> true
        }
    }

    /**
     * Folds the four hashes with multiplier 31 in declaration order, so messages that are equal
     * under equals also get equal hashes.
     */
    override fun hashCode(): Int {
        var result = message.hashCode()
        result = 31 * result + application.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + incompatibleAction.hashCode()
        return result
    }

    override fun toString(): String {
        return "UnknownMessage(message=$message, application=$application, type=$type, incompatibleAction=$incompatibleAction)"
    }
}
