/*
 * Maps the next-guest game-updated payload, which, like the started message, keeps "allowRepeats"
 * as a raw string behind getAllowRepeats().
 */
package io.wondrous.sns.data.messages

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.data.realtime.MessageType

data class TmgNextGuestUpdatedMessage(@SerializedName("allowRepeats") private val allowRepeats: String) : TmgNextGuestRealtimeMessage() {

    override val type = MessageType.NEXT_GUEST_GAME_UPDATED

    fun getAllowRepeats() = allowRepeats
}
