/*
 * Realtime payload with a user's own queue position and skip-line data, carrying no game id,
 * unlike the game-wide queue update.
 */
package io.wondrous.sns.data.model.nextdate.realtime

import io.wondrous.sns.data.model.nextdate.SnsSkipLine
import io.wondrous.sns.data.realtime.MessageType

data class NextDateQueueUpdatedPersonalMessage(
    val numberInQueue: Int,
    val skipLine: SnsSkipLine
) : NextDateRealtimeMessage {
    override val type: MessageType = MessageType.NEXT_DATE_QUEUE_UPDATE_PERSONAL
}
