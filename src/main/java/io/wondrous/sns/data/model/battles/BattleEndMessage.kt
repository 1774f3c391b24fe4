package io.wondrous.sns.data.model.battles

import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.realtime.RealtimeMessage
import io.wondrous.sns.data.realtime.UnsupportedFeatureAction

/**
 * Realtime message reporting that a battle ended, carrying the battle id and the reason, typed
 * BATTLE_ENDED under the battles application.
 */
data class BattleEndMessage(
    val battleId: String,
    val reason: BattleEndReason,
    override val incompatibleAction: UnsupportedFeatureAction = UnsupportedFeatureAction.IGNORE
) : RealtimeMessage {

    override val application: String = "battles"

    /**
     * Forwards to the interface's default without changing the action per network.
     */
    override fun getIncompatibleActionByNetwork(network: String): UnsupportedFeatureAction =
        super.getIncompatibleActionByNetwork(network)

    override val type = MessageType.BATTLE_ENDED
}
