/*
 * Wraps a Challenge and its message type as a RealtimeMessage.
 */
package io.wondrous.sns.data.model.challenges

import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.realtime.RealtimeMessage
import io.wondrous.sns.data.realtime.UnsupportedFeatureAction

data class ChallengeUpdateMessage(
    override val type: MessageType,
    val challenge: Challenge
) : RealtimeMessage {
    /**
     * Body properties like these are fixed and left out of equals, hashCode, toString and copy.
     */
    override val application = "challenges"
    override val incompatibleAction = UnsupportedFeatureAction.INCOMPATIBLE_STATE_SCREEN
}
