/*
 * Reports a streamer's level change under a fixed message type and validates the levels when the
 * message is built.
 */
package io.wondrous.sns.data.model.levels.realtime

import io.wondrous.sns.data.model.MessageReferenceType
import io.wondrous.sns.data.model.levels.Level
import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.realtime.UnsupportedFeatureAction

data class LevelsStreamerLevelChangedMessage(
    val newLevel: Level,
    val previousLevel: Level? = null,
    override val incompatibleAction: UnsupportedFeatureAction = UnsupportedFeatureAction.IGNORE,
    val reference: MessageReferenceType = MessageReferenceType.UNKNOWN
): LevelsRealtimeMessage {
    override val type: MessageType = MessageType.LEVELS_STREAMER_LEVEL_CHANGED

    init {
        previousLevel?.let {
            // Throws IllegalStateException unless newLevel compares greater, so an equal or lower
            // level is rejected; a null previous level skips the check.
            check(newLevel > previousLevel)
        }
    }
}
