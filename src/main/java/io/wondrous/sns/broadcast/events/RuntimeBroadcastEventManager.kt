/*
 * Keeps at most one pending broadcast load request, with one instance per injection scope: each
 * load method overwrites it, hasPendingEvent checks it without clearing it, and
 * consumePendingEvent hands it out once. Calls are marked main-thread, and the field has no
 * locking.
 */
package io.wondrous.sns.broadcast.events

import androidx.annotation.MainThread
import io.wondrous.sns.broadcast.BroadcastSource
import io.wondrous.sns.data.model.SnsUserDetails
import io.wondrous.sns.data.model.SnsVideo
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RuntimeBroadcastEventManager @Inject constructor() {
    private var pendingEvent: BroadcastLoadEvent? = null

    @MainThread
    fun loadFromBroadcast(broadcast: SnsVideo, @BroadcastSource sourceType: String?) {
        pendingEvent = BroadcastLoadEvent(broadcast.isActive, sourceType, broadcast.userDetails)
    }

    @MainThread
    fun loadFromUserDetails(userDetails: SnsUserDetails, @BroadcastSource sourceType: String?) {
        // A load from user details alone is always marked inactive.
        pendingEvent = BroadcastLoadEvent(false, sourceType, userDetails)
    }

    @MainThread
    fun hasPendingEvent() = pendingEvent != null

    @MainThread
    fun consumePendingEvent(): BroadcastLoadEvent? {
        // also returns the old value and clears the field afterwards, so a second call returns
        // null.
        return pendingEvent.also {
            pendingEvent = null
        }
    }
}
