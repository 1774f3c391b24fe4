/*
 * Models the real-time notice that a streamer boost was activated, mapping sku, boostType,
 * boostAmount and boostDuration from JSON through Gson.
 */
package io.wondrous.sns.data.messages

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.realtime.UnsupportedFeatureAction

/**
 * duration is nullable, so a payload lacking boostDuration still yields a message; the viewer
 * counterpart has no duration field at all.
 */
class TmgLevelsStreamerBoostActivatedMessage(
    @SerializedName("sku")
    val productSku: String,
    @SerializedName("boostType")
    val boostType: String,
    @SerializedName("boostAmount")
    val boostAmount: Float,
    @SerializedName("boostDuration")
    val duration: Long?,
    @SerializedName("reference")
    private val reference: String? = null,
    @SerializedName("incompatibleAction")
    override val incompatibleAction: UnsupportedFeatureAction = UnsupportedFeatureAction.IGNORE
) : TmgLevelsRealtimeMessage {
    override val type: MessageType = MessageType.LEVELS_STREAMER_BOOST_ACTIVATED
}
