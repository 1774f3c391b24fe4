package io.wondrous.sns.broadcast.guest

import io.wondrous.sns.data.model.SnsVideoGuestBroadcast

/**
 * The four subclasses form a closed set, so a when over a status can handle every case without an
 * else branch.
 */
sealed class GuestContentStatus {
    data class Empty(val position: Int, val streamUid: Int) : GuestContentStatus()
    data class Loading(val guestData: SnsVideoGuestBroadcast, val isCurrentUser: Boolean = false) : GuestContentStatus()
    /**
     * endedByReplace defaults to false, so a caller that leaves it out records an ordinary end
     * rather than a replacement.
     */
    data class ActiveBroadcastEnded(val streamUid: Int, val isCurrentUser: Boolean, val position: Int, val endedByReplace: Boolean = false) : GuestContentStatus()
    data class Broadcasting(val streamUid: Int, val guestData: SnsVideoGuestBroadcast, val isCurrentUser: Boolean) : GuestContentStatus()

    /**
     * The empty companion lets extension functions be declared on GuestContentStatus.Companion.
     */
    companion object
}
