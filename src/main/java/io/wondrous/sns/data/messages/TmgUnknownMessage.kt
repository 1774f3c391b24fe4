/*
 * Wraps a raw message string as a realtime message with fixed unknown application and type,
 * ignored where the feature is unsupported.
 */
package io.wondrous.sns.data.messages

import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.realtime.UnsupportedFeatureAction

data class TmgUnknownMessage(val message: String) : TmgGenericRealTimeMessage {
    override val application = "unknown"
    override val type = MessageType.UNKNOWN
    override val incompatibleAction = UnsupportedFeatureAction.IGNORE
}
