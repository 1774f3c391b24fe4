/*
 * Personal realtime notice that tells the receiving user whether the game is now marked as a
 * favorite.
 */
package io.wondrous.sns.data.model.nextguest.realtime

import io.wondrous.sns.data.realtime.MessageType

data class NextGuestFavoriteUpdatedPersonalMessage(
    override val gameId: String,
    val isFavorite: Boolean
) : NextGuestRealtimeMessage {
    override val type: MessageType = MessageType.NEXT_GUEST_FAVORITE_UPDATE_PERSONAL
}
