/*
 * Wraps an exception as a RealtimeMessage, so failures can pass through the same stream as real
 * messages.
 */
package io.wondrous.sns.data.model

import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.realtime.RealtimeMessage
import io.wondrous.sns.data.realtime.UnsupportedFeatureAction

data class ErrorMessage(
        val error: Exception,
        override val type: MessageType = MessageType.UNKNOWN
) : RealtimeMessage {
    /**
     * Fixed values: the application is "unknown", and clients lacking the feature ignore the
     * message.
     */
    override val application: String get() = "unknown"
    override val incompatibleAction: UnsupportedFeatureAction get() = UnsupportedFeatureAction.IGNORE
}
