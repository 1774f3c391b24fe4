/*
 * Announces a battle's streams and its round and battle times in epoch seconds as a realtime
 * message, flagging whether it is a rematch.
 */
package io.wondrous.sns.data.model.battles

import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.realtime.RealtimeMessage
import io.wondrous.sns.data.realtime.UnsupportedFeatureAction

data class BattlesBroadcastMessage (
    val battleId: String,
    val streamIds: List<BattleStreamerInfo>,
    val roundStartTimeEpochInSeconds: Long,
    val roundEndTimeEpochInSeconds: Long,
    val battleEndTimeEpochInSeconds: Long,
    val isRematch: Boolean
) : RealtimeMessage {
    /**
     * Application, action and type are fixed for every instance.
     */
    override val application = "battles"
    override val incompatibleAction = UnsupportedFeatureAction.IGNORE
    override val type = MessageType.BATTLE_BROADCAST_UPDATE
}
