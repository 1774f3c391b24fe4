/*
 * Unwraps the broadcast carried by a chat event. The non-null assertion throws if the event has no
 * object, which errors the stream.
 */
package io.wondrous.sns.broadcast.guest

import io.reactivex.functions.Function
import io.wondrous.sns.data.model.ChatEvent
import io.wondrous.sns.data.model.SnsVideoGuestBroadcast

internal object GuestViewModelGuestEventBroadcast :
    Function<ChatEvent<SnsVideoGuestBroadcast>, SnsVideoGuestBroadcast> {
    override fun apply(it: ChatEvent<SnsVideoGuestBroadcast>): SnsVideoGuestBroadcast =
        it.`object`!!
}
