/*
 * Models the real-time notice that a viewer's level changed, with the new level and an optional
 * previous one.
 */
package io.wondrous.sns.data.messages

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.realtime.UnsupportedFeatureAction

/**
 * The keys now and previous fill newLevelId and previousLevelId, and previousLevelId is null when
 * previous is absent.
 */
class TmgLevelsViewerLevelChangedMessage(
    @SerializedName("now")
    val newLevelId: String,
    @SerializedName("previous")
    val previousLevelId: String? = null,
    @SerializedName("incompatibleAction")
    override val incompatibleAction: UnsupportedFeatureAction = UnsupportedFeatureAction.IGNORE,
    @SerializedName("reference")
    val reference: String? = null
) : TmgLevelsRealtimeMessage {
    override val type: MessageType = MessageType.LEVELS_VIEWER_LEVEL_CHANGED
}
