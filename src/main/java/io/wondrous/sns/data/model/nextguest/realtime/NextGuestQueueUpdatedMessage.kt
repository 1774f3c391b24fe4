/*
 * Realtime notice of a game's queue size, given as a plain count.
 */
package io.wondrous.sns.data.model.nextguest.realtime

import io.wondrous.sns.data.realtime.MessageType

data class NextGuestQueueUpdatedMessage(
    override val gameId: String,
    val queueCount: Int
) : NextGuestRealtimeMessage {
    override val type: MessageType = MessageType.NEXT_GUEST_QUEUE_UPDATE
}
