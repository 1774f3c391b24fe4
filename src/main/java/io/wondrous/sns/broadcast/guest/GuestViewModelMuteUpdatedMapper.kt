/*
 * Maps a guest broadcast to a pair of its parsed stream client id and its nullable muted flag.
 */
package io.wondrous.sns.broadcast.guest

import io.reactivex.functions.Function
import io.wondrous.sns.data.model.SnsVideoGuestBroadcast
import kotlin.Pair

internal object GuestViewModelMuteUpdatedMapper :
    Function<SnsVideoGuestBroadcast, Pair<Int, Boolean?>> {
    override fun apply(it: SnsVideoGuestBroadcast): Pair<Int, Boolean?> {
        return Pair(it.parseStreamClientId(), it.isMuted)
    }
}
