/*
 * Models the real-time notice that a streamer's point total changed, carrying the new count and
 * optionally the old one.
 */
package io.wondrous.sns.data.messages

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.realtime.UnsupportedFeatureAction

/**
 * The keys now and previous map to newPoints and previousPoints as Longs, and previousPoints is
 * null when previous is absent.
 */
class TmgLevelsStreamerPointsChangedMessage(
    @SerializedName("now")
    val newPoints: Long,
    @SerializedName("previous")
    val previousPoints: Long? = null,
    @SerializedName("reference")
    val reference: String? = null,
    @SerializedName("incompatibleAction")
    override val incompatibleAction: UnsupportedFeatureAction = UnsupportedFeatureAction.IGNORE
) : TmgLevelsRealtimeMessage {
    override val type: MessageType = MessageType.LEVELS_STREAMER_SP_CHANGED
}
