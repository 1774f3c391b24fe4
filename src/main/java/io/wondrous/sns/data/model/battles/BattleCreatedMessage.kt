/*
 * Realtime message announcing a newly created battle, carrying the battle itself under the battles
 * application and the BATTLE_CREATED type.
 */
package io.wondrous.sns.data.model.battles

import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.realtime.RealtimeMessage
import io.wondrous.sns.data.realtime.UnsupportedFeatureAction

/**
 * When the caller passes no incompatibleAction, it is IGNORE.
 */
data class BattleCreatedMessage(
    val battle: SnsBattle,
    override val incompatibleAction: UnsupportedFeatureAction = UnsupportedFeatureAction.IGNORE
) : RealtimeMessage {

    override val application: String = "battles"

    /**
     * Only forwards to the interface's default, so the action per network is not changed here.
     */
    override fun getIncompatibleActionByNetwork(network: String): UnsupportedFeatureAction =
        super.getIncompatibleActionByNetwork(network)

    override val type = MessageType.BATTLE_CREATED
}
