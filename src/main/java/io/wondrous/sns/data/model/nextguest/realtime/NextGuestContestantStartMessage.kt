/*
 * Realtime notice that a contestant turn has begun. All contestant details travel in one data
 * object next to the game id.
 */
package io.wondrous.sns.data.model.nextguest.realtime

import io.wondrous.sns.data.model.nextguest.NextGuestContestantData
import io.wondrous.sns.data.realtime.MessageType

data class NextGuestContestantStartMessage(
    override val gameId: String,
    val data: NextGuestContestantData
) : NextGuestRealtimeMessage {
    override val type: MessageType = MessageType.NEXT_GUEST_START_AS_CONTESTANT
}
