/*
 * Personal counterpart of the queue update: it carries the receiving user's own number in the
 * queue instead of the total count.
 */
package io.wondrous.sns.data.model.nextguest.realtime

import io.wondrous.sns.data.realtime.MessageType

data class NextGuestQueueUpdatedPersonalMessage(
    override val gameId: String,
    val numberInQueue: Int
) : NextGuestRealtimeMessage {
    override val type: MessageType = MessageType.NEXT_GUEST_QUEUE_UPDATE_PERSONAL
}
