/*
 * Realtime payload telling that a contestant's part in a game ended, with the reason, the round
 * reached and the round in which they dated.
 */
package io.wondrous.sns.data.model.nextdate.realtime

import io.wondrous.sns.data.model.nextdate.NextDateContestantEndReason
import io.wondrous.sns.data.realtime.MessageType

data class NextDateContestantEndMessage(
    val gameId: String,
    val userNetworkId: String,
    val streamClientId: Int,
    val reason: NextDateContestantEndReason,
    val currentRound: Int,
    val datedRound: Int
) : NextDateRealtimeMessage {
    override val type: MessageType = MessageType.NEXT_DATE_END_AS_CONTESTANT
}
