/*
 * Reports a completed challenge by its id. Unlike the battle messages, it implements
 * TmgGenericRealTimeMessage and fixes its application, type and unsupported-feature action as
 * constant overrides.
 */
package io.wondrous.sns.data.messages

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.realtime.UnsupportedFeatureAction

data class TmgChallengeCompletedMessage(
    @SerializedName("challengeId") val challengeId: String
) : TmgGenericRealTimeMessage {
    override val application = "challenges"
    override val type = MessageType.CHALLENGE_COMPLETED
    override val incompatibleAction = UnsupportedFeatureAction.IGNORE
}
