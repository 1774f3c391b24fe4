/*
 * Carries a realtime battle vote: target and voter ids, the vote, an optional winning id and the
 * vote totals.
 */
package io.wondrous.sns.data.model.battles

import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.realtime.RealtimeMessage
import io.wondrous.sns.data.realtime.UnsupportedFeatureAction

data class BattleVoteMessage(
    val userId: String,
    val voterId: String,
    val vote: BattleVote,
    val winningId: String?,
    val voteTotals: List<VoteTotal>
) : RealtimeMessage {
    /**
     * Construction throws IllegalArgumentException unless there are exactly two totals, so one or
     * three entries fail.
     */
    init {
        require(voteTotals.size == 2)
    }

    override val application = "battles"
    override val incompatibleAction = UnsupportedFeatureAction.IGNORE
    override val type = MessageType.BATTLE_VOTE
}
