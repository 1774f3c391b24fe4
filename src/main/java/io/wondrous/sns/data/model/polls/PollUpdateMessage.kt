/*
 * Realtime poll change message; the caller picks the type, while application and incompatible
 * action are fixed.
 */
package io.wondrous.sns.data.model.polls

import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.realtime.RealtimeMessage
import io.wondrous.sns.data.realtime.UnsupportedFeatureAction

data class PollUpdateMessage(
    override val type: MessageType,
    val poll: Poll,
    val userId: String? = null,
    val totalDiamonds: Int? = null
) : RealtimeMessage {
    /**
     * Body properties stay out of equals, hashCode and copy.
     */
    override val application: String = "polls"
    override val incompatibleAction: UnsupportedFeatureAction = UnsupportedFeatureAction.INCOMPATIBLE_STATE_SCREEN
}
