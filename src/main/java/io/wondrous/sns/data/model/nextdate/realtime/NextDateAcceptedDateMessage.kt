/*
 * Realtime payload for a date accepted in a game, carrying the matched user and their images.
 */
package io.wondrous.sns.data.model.nextdate.realtime

import io.wondrous.sns.data.model.SnsNextDateAcceptedDateUsers
import io.wondrous.sns.data.realtime.MessageType

data class NextDateAcceptedDateMessage(
    val gameId: String,
    val matchedUserId: String,
    val images: SnsNextDateAcceptedDateUsers,
    val dateNightUnlocked: Boolean = false
) : NextDateRealtimeMessage {
    override val type: MessageType = MessageType.NEXT_DATE_MATCH
}
