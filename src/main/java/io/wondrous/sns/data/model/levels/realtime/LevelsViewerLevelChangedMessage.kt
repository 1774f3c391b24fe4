/*
 * Reports a viewer's level change under a fixed message type. Unlike the streamer level message,
 * it does not check that newLevel exceeds previousLevel, which may be null.
 */
package io.wondrous.sns.data.model.levels.realtime

import io.wondrous.sns.data.model.MessageReferenceType
import io.wondrous.sns.data.model.levels.Level
import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.realtime.UnsupportedFeatureAction

data class LevelsViewerLevelChangedMessage(
    val newLevel: Level,
    val previousLevel: Level? = null,
    override val incompatibleAction: UnsupportedFeatureAction = UnsupportedFeatureAction.IGNORE,
    val reference: MessageReferenceType = MessageReferenceType.UNKNOWN
): LevelsRealtimeMessage {
    override val type: MessageType = MessageType.LEVELS_VIEWER_LEVEL_CHANGED
}
