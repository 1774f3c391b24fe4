/*
 * Realtime notice that one user's contestant turn in a game has ended, with their stream client id
 * and an end reason type shared with next-date.
 */
package io.wondrous.sns.data.model.nextguest.realtime

import io.wondrous.sns.data.model.nextdate.NextDateContestantEndReason
import io.wondrous.sns.data.realtime.MessageType

data class NextGuestContestantEndMessage(
    override val gameId: String,
    val userNetworkId: String,
    val streamClientId: Int,
    val reason: NextDateContestantEndReason
) : NextGuestRealtimeMessage {
    /**
     * Declared in the body, so it stays out of equals, hashCode and copy.
     */
    override val type: MessageType = MessageType.NEXT_GUEST_END_AS_CONTESTANT
}
