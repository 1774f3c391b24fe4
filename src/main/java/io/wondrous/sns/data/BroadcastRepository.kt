/*
 * Declares live subscriptions to one broadcast's events. Each returns a Flowable of ChatEvent
 * wrapping one payload type: the video itself, likes, free gifts, bouncers, diamonds, viewers,
 * favorites or top fans. Each is @CheckResult, so lint flags a dropped Flowable.
 */
package io.wondrous.sns.data

import androidx.annotation.CheckResult
import io.wondrous.sns.data.model.ChatEvent
import io.wondrous.sns.data.model.SnsBouncer
import io.wondrous.sns.data.model.SnsDiamond
import io.wondrous.sns.data.model.SnsFavorite
import io.wondrous.sns.data.model.SnsFreeGift
import io.wondrous.sns.data.model.SnsLike
import io.wondrous.sns.data.model.SnsTopFansList
import io.wondrous.sns.data.model.SnsUser
import io.wondrous.sns.data.model.SnsVideo
import io.wondrous.sns.data.model.SnsVideoViewer
import io.reactivex.Flowable

interface BroadcastRepository {

    @CheckResult
    fun subscribeToBroadcast(broadcastId: String): Flowable<ChatEvent<SnsVideo>>

    @CheckResult
    fun subscribeToBroadcastLikes(broadcastId: String): Flowable<ChatEvent<SnsLike>>

    /**
     * Free gift events also need the viewer's id, as viewer events do.
     */
    @CheckResult
    fun subscribeToBroadcastFreeGift(
        broadcastId: String,
        viewerId: String
    ): Flowable<ChatEvent<SnsFreeGift>>

    /**
     * Bouncer events need full SnsUser objects for both the broadcaster and the current user, not
     * just ids.
     */
    @CheckResult
    fun subscribeToBroadcastBouncer(
        broadcastId: String,
        broadcaster: SnsUser,
        currentUser: SnsUser
    ): Flowable<ChatEvent<SnsBouncer>>

    @CheckResult
    fun subscribeToBroadcastDiamonds(broadcastId: String): Flowable<ChatEvent<SnsDiamond>>

    @CheckResult
    fun subscribeToBroadcastViewer(
        broadcastId: String,
        viewerId: String
    ): Flowable<ChatEvent<SnsVideoViewer>>

    /**
     * Favorites need the broadcaster's id as well as the broadcast's.
     */
    @CheckResult
    fun subscribeToBroadcastFavorites(
        broadcastId: String,
        broadcasterId: String
    ): Flowable<ChatEvent<SnsFavorite>>

    @CheckResult
    fun subscribeToBroadcastTopFans(broadcastId: String): Flowable<ChatEvent<SnsTopFansList>>
}
