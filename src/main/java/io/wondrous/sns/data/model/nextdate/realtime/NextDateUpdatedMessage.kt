/*
 * Realtime message carrying refreshed next-date game data; it declares only the game data and its
 * fixed message type.
 */
package io.wondrous.sns.data.model.nextdate.realtime

import io.wondrous.sns.data.model.nextdate.SnsNextDateGameData
import io.wondrous.sns.data.realtime.MessageType

data class NextDateUpdatedMessage(
    val nextDateGameData: SnsNextDateGameData
) : NextDateRealtimeMessage {
    override val type: MessageType = MessageType.NEXT_DATE_GAME_UPDATED
}
