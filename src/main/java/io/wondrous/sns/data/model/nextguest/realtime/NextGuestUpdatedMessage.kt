/*
 * Realtime notice carrying refreshed data for a running game. Unlike the start message, it keeps
 * the interface's IGNORE default.
 */
package io.wondrous.sns.data.model.nextguest.realtime

import io.wondrous.sns.data.model.nextguest.NextGuestGameData
import io.wondrous.sns.data.realtime.MessageType

data class NextGuestUpdatedMessage(
    override val gameId: String,
    val nextGuestGameData: NextGuestGameData
) : NextGuestRealtimeMessage {
    override val type: MessageType = MessageType.NEXT_GUEST_GAME_UPDATED
}
