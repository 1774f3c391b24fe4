/*
 * Holds the JSON "isFavorite" flag of a personal next-guest favorite-update message, read back
 * through isFavorite().
 */
package io.wondrous.sns.data.messages

import com.google.gson.annotations.SerializedName
import io.wondrous.sns.data.realtime.MessageType

data class TmgNextGuestFavoritesUpdatePersonalMessage(@SerializedName("isFavorite") private val isFavorite: Boolean) : TmgNextGuestRealtimeMessage() {

    override val type = MessageType.NEXT_GUEST_FAVORITE_UPDATE_PERSONAL

    fun isFavorite() = isFavorite
}
