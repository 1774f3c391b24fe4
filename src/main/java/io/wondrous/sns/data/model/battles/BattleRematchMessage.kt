/*
 * Realtime message carrying a rematch status change, typed BATTLE_REMATCH under the battles
 * application.
 */
package io.wondrous.sns.data.model.battles

import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.realtime.RealtimeMessage
import io.wondrous.sns.data.realtime.UnsupportedFeatureAction

data class BattleRematchMessage(
    val status: BattleRematchStatus
) : RealtimeMessage {

    override val application: String = "battles"

    /**
     * Fixed at IGNORE here, whereas the created and end messages take it as a constructor
     * parameter.
     */
    override val incompatibleAction: UnsupportedFeatureAction = UnsupportedFeatureAction.IGNORE

    /**
     * Forwards to the interface's default without changing the action per network.
     */
    override fun getIncompatibleActionByNetwork(network: String): UnsupportedFeatureAction =
        super.getIncompatibleActionByNetwork(network)

    override val type = MessageType.BATTLE_REMATCH
}
