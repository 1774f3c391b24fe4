/*
 * Realtime message signalling that a battle round started, carrying the round's end time in epoch
 * seconds, typed BATTLE_ROUND_START.
 */
package io.wondrous.sns.data.model.battles

import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.realtime.RealtimeMessage
import io.wondrous.sns.data.realtime.UnsupportedFeatureAction

data class BattleStartMessage(
    val roundEndTimeSecondsEpoch: Long
) : RealtimeMessage {

    override val application = "battles"

    /**
     * Always IGNORE, since the constructor does not take this value.
     */
    override val incompatibleAction: UnsupportedFeatureAction = UnsupportedFeatureAction.IGNORE

    /**
     * Forwards to the interface's default without changing the action per network.
     */
    override fun getIncompatibleActionByNetwork(network: String): UnsupportedFeatureAction =
        super.getIncompatibleActionByNetwork(network)
    override val type = MessageType.BATTLE_ROUND_START
}
