/*
 * Declares asynchronous operations for guests on a broadcast: request, accept, terminate, replace,
 * remove, list, mute and subscribe. One-shot calls return a Single, and only the guest
 * subscription returns a Flowable that can emit many ChatEvent values.
 */
package io.wondrous.sns.data

import androidx.annotation.CheckResult
import io.wondrous.sns.data.model.ChatEvent
import io.wondrous.sns.data.model.SnsVideoGuestBroadcast
import io.reactivex.Flowable
import io.reactivex.Single

interface VideoGuestRepository {
    @CheckResult
    fun requestToGuestBroadcast(
        broadcastId: String,
        clientId: String
    ): Single<SnsVideoGuestBroadcast>

    /**
     * Keyed by a guest broadcast id, not by a broadcastId.
     */
    @CheckResult
    fun acceptGuestBroadcastRequest(
        guestBroadcastId: String
    ): Single<SnsVideoGuestBroadcast>

    @CheckResult
    fun terminateGuestBroadcast(
        guestBroadcastId: String
    ): Single<SnsVideoGuestBroadcast>

    /**
     * Needs the broadcast id plus both the outgoing and incoming guest broadcast ids, and reports
     * the outcome only as a Boolean.
     */
    @CheckResult
    fun replaceGuestBroadcast(
        broadcastId: String,
        currentGuestBroadcastId: String,
        newGuestBroadcastId: String
    ): Single<Boolean>

    @CheckResult
    fun subscribeToBroadcastGuests(
        broadcastId: String,
        viewerId: String?
    ): Flowable<ChatEvent<SnsVideoGuestBroadcast>>

    @CheckResult
    fun removeAllGuests(
        broadcastId: String,
        status: String?
    ): Single<Boolean>

    @CheckResult
    fun getPendingGuestBroadcasts(
        broadcastId: String
    ): Single<List<SnsVideoGuestBroadcast>>

    @CheckResult
    fun getActiveGuestBroadcasts(
        broadcastId: String
    ): Single<List<SnsVideoGuestBroadcast>>

    /**
     * Maps each key to its new mute flag. Single<Unit> carries no data, only success or error.
     */
    @CheckResult
    fun updateMuteGuestStatus(
        broadcastId: String,
        newMuteStatus: Map<String, Boolean>
    ): Single<Unit>

}
