/*
 * Maps the next-guest game-started payload, keeping "allowRepeats" as a raw string returned
 * unchanged by getAllowRepeats().
 */
package io.wondrous.sns.data.messages

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.data.realtime.MessageType

data class TmgNextGuestStartedMessage(@SerializedName("allowRepeats") private val allowRepeats: String) : TmgNextGuestRealtimeMessage() {

    override val type = MessageType.NEXT_GUEST_GAME_STARTED

    fun getAllowRepeats() = allowRepeats
}
