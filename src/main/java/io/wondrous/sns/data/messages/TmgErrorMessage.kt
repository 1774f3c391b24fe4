/*
 * Realtime message that carries an Exception and a caller-chosen type in place of a parsed
 * payload; application is fixed to "unknown" and incompatible action to IGNORE.
 */
package io.wondrous.sns.data.messages

import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.realtime.UnsupportedFeatureAction

data class TmgErrorMessage(
    val error: Exception,
    override val type: MessageType
) : TmgGenericRealTimeMessage {
    override val application: String = "unknown"

    override val incompatibleAction: UnsupportedFeatureAction = UnsupportedFeatureAction.IGNORE
}
