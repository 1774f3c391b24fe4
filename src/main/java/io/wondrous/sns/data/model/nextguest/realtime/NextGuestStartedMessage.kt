/*
 * Realtime notice that a game has started, carrying the full game data.
 */
package io.wondrous.sns.data.model.nextguest.realtime

import io.wondrous.sns.data.model.nextguest.NextGuestGameData
import io.wondrous.sns.data.realtime.MessageType
import io.wondrous.sns.data.realtime.UnsupportedFeatureAction

data class NextGuestStartedMessage(
    override val gameId: String,
    val nextGuestGameData: NextGuestGameData,
    override val incompatibleAction: UnsupportedFeatureAction
) : NextGuestRealtimeMessage {
    override val type: MessageType = MessageType.NEXT_GUEST_GAME_STARTED
}
