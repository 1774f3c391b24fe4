/*
 * Reads isFavorite from a favorite-updated personal message, the same Boolean type
 * IsFavoritedByStreamer1 reads from client status.
 */
package io.wondrous.sns.nextguest

import io.reactivex.functions.Function
import io.wondrous.sns.data.model.nextguest.realtime.NextGuestFavoriteUpdatedPersonalMessage

internal object LiveNextGuestViewModelIsFavoritedByStreamer2 : Function<NextGuestFavoriteUpdatedPersonalMessage, Boolean> {
    override fun apply(it: NextGuestFavoriteUpdatedPersonalMessage) = it.isFavorite
}
