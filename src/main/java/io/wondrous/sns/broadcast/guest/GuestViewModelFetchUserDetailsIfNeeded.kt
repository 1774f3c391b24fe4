/*
 * Maps a guest broadcast to a Single of its viewer's user details from fetchIfNeeded. Subscribing
 * on Schedulers.io() starts that work off the calling thread.
 */
package io.wondrous.sns.broadcast.guest

import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.data.model.SnsVideoGuestBroadcast
import io.reactivex.schedulers.Schedulers

internal object GuestViewModelFetchUserDetailsIfNeeded : Function<SnsVideoGuestBroadcast, SingleSource<out SnsUserDetails>> {
    override fun apply(it: SnsVideoGuestBroadcast): SingleSource<out SnsUserDetails> {
        return it.videoViewer.userDetails.fetchIfNeeded().subscribeOn(Schedulers.io())
    }
}
