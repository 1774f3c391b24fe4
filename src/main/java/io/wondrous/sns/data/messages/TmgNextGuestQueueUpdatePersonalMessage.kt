/*
 * Maps a next-guest payload carrying a "numberInQueue" integer, tagged with the personal
 * queue-update type rather than the general one.
 */
package io.wondrous.sns.data.messages

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.data.realtime.MessageType

data class TmgNextGuestQueueUpdatePersonalMessage(@SerializedName("numberInQueue") val numberInQueue: Int) : TmgNextGuestRealtimeMessage() {

    override val type = MessageType.NEXT_GUEST_QUEUE_UPDATE_PERSONAL
}
