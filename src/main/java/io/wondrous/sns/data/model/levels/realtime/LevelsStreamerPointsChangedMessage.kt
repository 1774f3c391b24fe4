/*
 * Reports a change in a streamer's points under the fixed LEVELS_STREAMER_SP_CHANGED type.
 * previousPoints may be null, and unlike the streamer level message, no order between the two
 * values is checked.
 */
package io.wondrous.sns.data.model.levels.realtime

import io.wondrous.sns.data.model.MessageReferenceType
import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.realtime.UnsupportedFeatureAction

data class LevelsStreamerPointsChangedMessage(
    val newPoints: Long,
    val previousPoints: Long? = null,
    override val incompatibleAction: UnsupportedFeatureAction = UnsupportedFeatureAction.IGNORE,
    val reference: MessageReferenceType = MessageReferenceType.UNKNOWN
) : LevelsRealtimeMessage {
    override val type: MessageType = MessageType.LEVELS_STREAMER_SP_CHANGED
}
