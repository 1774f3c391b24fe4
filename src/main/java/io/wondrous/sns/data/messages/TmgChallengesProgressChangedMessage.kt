/*
 * Reports a challenge's progress moving from previousAmount to currentAmount. It uses the same
 * "challenges" application as the completion message but its own message type.
 */
package io.wondrous.sns.data.messages

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.realtime.UnsupportedFeatureAction

data class TmgChallengesProgressChangedMessage(
    @SerializedName("challengeId") val challengeId: String,
    @SerializedName("previousAmount") val previousAmount: Int,
    @SerializedName("currentAmount") val currentAmount: Int
) : TmgGenericRealTimeMessage {
    override val application = "challenges"
    override val type = MessageType.CHALLENGES_PROGRESS_CHANGED
    /**
     * This is IGNORE, the same action as the challenge completion message.
     */
    override val incompatibleAction = UnsupportedFeatureAction.IGNORE
}
