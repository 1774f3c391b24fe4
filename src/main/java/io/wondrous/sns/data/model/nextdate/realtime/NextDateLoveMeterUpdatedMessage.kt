/*
 * Realtime payload with a game's updated love meter rating.
 */
package io.wondrous.sns.data.model.nextdate.realtime

import androidx.annotation.FloatRange
import io.wondrous.sns.data.realtime.MessageType

data class NextDateLoveMeterUpdatedMessage(
    val gameId: String,
    val participantId: String?,
    @FloatRange(from = 0.0, to = 100.0) val loveOmeterRating: Float,
    val oneVoteInPercents: Float
) : NextDateRealtimeMessage {

    override val type: MessageType = MessageType.NEXT_DATE_LOVE_METER_UPDATED
}
