/*
 * Wraps one battle's top fans as a realtime message and serves the same list through the top-fans
 * interface.
 */
package io.wondrous.sns.data.model.battles

import io.wondrous.sns.data.model.SnsTopFan
import io.wondrous.sns.data.model.SnsTopFansList
import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.realtime.RealtimeMessage
import io.wondrous.sns.data.realtime.UnsupportedFeatureAction

data class SnsBattleTopFansListMessage constructor(
        val battleId: String,
        val broadcastId: String,
        val fans: List<SnsTopFan>
) : RealtimeMessage, SnsTopFansList {

    override val type: MessageType = MessageType.BATTLE_TOP_FANS

    override val application: String = "battles"

    override val topFans: List<SnsTopFan>
        get() = fans

    override val incompatibleAction: UnsupportedFeatureAction = UnsupportedFeatureAction.IGNORE

    /**
     * Builds a new list ordered by score, highest first; fans with equal scores keep their stored
     * order.
     */
    fun getFansInDescendingOrder(): List<SnsTopFan> = topFans.sortedByDescending { it.score }
}
