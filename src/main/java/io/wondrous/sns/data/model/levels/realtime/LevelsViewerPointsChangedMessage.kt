/*
 * Reports a change in a viewer's points under the fixed LEVELS_VIEWER_XP_CHANGED type. Here
 * previousPoints is required, while the streamer points message lets it be null.
 */
package io.wondrous.sns.data.model.levels.realtime

import io.wondrous.sns.data.model.MessageReferenceType
import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.realtime.UnsupportedFeatureAction

data class LevelsViewerPointsChangedMessage(
    val newPoints: Long,
    val previousPoints: Long,
    override val incompatibleAction: UnsupportedFeatureAction = UnsupportedFeatureAction.IGNORE,
    val reference: MessageReferenceType = MessageReferenceType.UNKNOWN
) : LevelsRealtimeMessage {
    override val type: MessageType = MessageType.LEVELS_VIEWER_XP_CHANGED
}
