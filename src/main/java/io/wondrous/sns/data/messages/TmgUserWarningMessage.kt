/*
 * Wraps a new warning, read from the JSON key newWarning, as a realtime message. Its application,
 * type and incompatible action are also JSON-mapped, and default to unknown, unknown and ignore.
 */
package io.wondrous.sns.data.messages

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.realtime.UnsupportedFeatureAction

data class TmgUserWarningMessage(
    @SerializedName("application")
    override val application: String = "unknown",
    @SerializedName("type")
    override val type: MessageType = MessageType.UNKNOWN,
    @SerializedName("incompatibleAction")
    override val incompatibleAction: UnsupportedFeatureAction = UnsupportedFeatureAction.IGNORE,
    @SerializedName("newWarning")
    val userWarning: TmgUserWarning
) : TmgRealtimeMessage
