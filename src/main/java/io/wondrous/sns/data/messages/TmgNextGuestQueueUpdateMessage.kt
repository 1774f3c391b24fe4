/*
 * Maps a next-guest queue-update payload, exposing its "queueCount" integer directly under the
 * non-personal queue-update type.
 */
package io.wondrous.sns.data.messages

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.data.realtime.MessageType

data class TmgNextGuestQueueUpdateMessage(@SerializedName("queueCount") val queueCount: Int) : TmgNextGuestRealtimeMessage() {

    override val type = MessageType.NEXT_GUEST_QUEUE_UPDATE
}
