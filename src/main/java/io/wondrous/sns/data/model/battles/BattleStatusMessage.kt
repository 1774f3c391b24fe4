/*
 * Carries a battle status update as a realtime message, with timing, battlers and an optional
 * winner, disqualified user and round result.
 */
package io.wondrous.sns.data.model.battles

import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.realtime.RealtimeMessage
import io.wondrous.sns.data.realtime.UnsupportedFeatureAction

data class BattleStatusMessage(
    val tag: String,
    val battleId: String,
    val timeRemaining: Int,
    val battleEndTime: Long,
    val battlers: List<Battler>,
    val winnerId: String? = null,
    val disqualifiedUserId: String? = null,
    val roundResult: BattlesRoundResult = BattlesRoundResult.UNKNOWN
) : RealtimeMessage {
    /**
     * These overrides are constants, so every instance reports the same application,
     * unsupported-feature action and message type.
     */
    override val application = "battles"
    override val incompatibleAction = UnsupportedFeatureAction.IGNORE
    override val type = MessageType.BATTLE_STATUS_UPDATE
}
