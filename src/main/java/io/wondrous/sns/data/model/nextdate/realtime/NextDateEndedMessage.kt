/*
 * Realtime payload that marks a game as ended, identified only by its id.
 */
package io.wondrous.sns.data.model.nextdate.realtime

import io.wondrous.sns.data.realtime.MessageType

data class NextDateEndedMessage(
    val gameId: String
) : NextDateRealtimeMessage {
    override val type: MessageType = MessageType.NEXT_DATE_GAME_ENDED
}
