/*
 * Realtime payload that starts a user's run as contestant in a game, carrying that contestant's
 * data under NEXT_DATE_START_AS_CONTESTANT.
 */
package io.wondrous.sns.data.model.nextdate.realtime

import io.wondrous.sns.data.model.nextdate.SnsNextDateContestantData
import io.wondrous.sns.data.realtime.MessageType

data class NextDateContestantStartMessage(
    val gameId: String,
    val data: SnsNextDateContestantData
) : NextDateRealtimeMessage {
    override val type: MessageType = MessageType.NEXT_DATE_START_AS_CONTESTANT
}
