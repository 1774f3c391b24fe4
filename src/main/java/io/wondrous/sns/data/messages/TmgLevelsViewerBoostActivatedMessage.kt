/*
 * Models the real-time notice that a viewer boost was activated, with its product sku, boost type
 * and amount mapped from JSON through Gson.
 */
package io.wondrous.sns.data.messages

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.realtime.UnsupportedFeatureAction

/**
 * Unlike the streamer boost message it reads no boostDuration, so Gson drops any duration in the
 * payload.
 */
class TmgLevelsViewerBoostActivatedMessage(
    @SerializedName("sku")
    val productSku: String,
    @SerializedName("boostType")
    val boostType: String,
    @SerializedName("boostAmount")
    val boostAmount: Float,
    @SerializedName("reference")
    private val reference: String? = null,
    @SerializedName("incompatibleAction")
    override val incompatibleAction: UnsupportedFeatureAction = UnsupportedFeatureAction.IGNORE
) : TmgLevelsRealtimeMessage {
    override val type: MessageType = MessageType.LEVELS_VIEWER_BOOST_ACTIVATED
}
