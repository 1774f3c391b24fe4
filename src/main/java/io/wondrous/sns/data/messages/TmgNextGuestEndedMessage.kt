/*
 * Carries no payload, so only its constant MessageType tag identifies it.
 */
package io.wondrous.sns.data.messages

import io.wondrous.sns.data.realtime.MessageType

class TmgNextGuestEndedMessage : TmgNextGuestRealtimeMessage() {

    override val type: MessageType = MessageType.NEXT_GUEST_GAME_ENDED
}
