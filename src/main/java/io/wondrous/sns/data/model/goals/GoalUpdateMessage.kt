/*
 * Realtime message carrying one goal whose type comes from the caller, while the application is
 * always goals and the incompatible action always INCOMPATIBLE_STATE_SCREEN.
 */
package io.wondrous.sns.data.model.goals

import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.realtime.RealtimeMessage
import io.wondrous.sns.data.realtime.UnsupportedFeatureAction

data class GoalUpdateMessage(
    override val type: MessageType,
    val goal: Goal
    ) : RealtimeMessage {

    override val application = "goals"
    override val incompatibleAction = UnsupportedFeatureAction.INCOMPATIBLE_STATE_SCREEN
}
