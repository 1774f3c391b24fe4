/*
 * Declares access to broadcast and user metadata. Broadcast, private broadcast, user and offer
 * events arrive as long-lived Flowable streams of RealtimeMessage. Profiles, video features and
 * guest display go through one-shot Single or Completable calls, and one getter returns metrics
 * directly.
 */
package io.wondrous.sns.data

import androidx.annotation.CheckResult
import io.wondrous.sns.data.model.SnsUserWarning
import io.wondrous.sns.data.model.broadcast.guest.GuestDisplay
import io.wondrous.sns.data.model.broadcast.meta.BroadcastMetrics
import io.wondrous.sns.data.model.metadata.BroadcastMetadataResponse
import io.wondrous.sns.data.model.metadata.StreamerProfile
import io.wondrous.sns.data.model.videofeatures.VideoFeature
import io.wondrous.sns.data.realtime.RealtimeMessage
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

interface MetadataRepository {

    fun privateBroadcastMetadata(broadcastId: String): Flowable<RealtimeMessage>
    fun broadcastMetadata(broadcastId: String): Flowable<RealtimeMessage>
    fun userMetadata(userId: String): Flowable<RealtimeMessage>
    @CheckResult
    fun getBroadcastMetadata(broadcastId: String): Single<BroadcastMetadataResponse>
    /**
     * This is the only call here that returns its value directly rather than through a reactive
     * type.
     */
    fun getBroadcastMetrics(broadcastId: String): BroadcastMetrics

    fun viewBroadcast(): Completable

    @CheckResult
    fun getStreamerProfile(userId: String): Single<StreamerProfile>
    /**
     * Overload that also passes an includes list with the request.
     */
    @CheckResult
    fun getStreamerProfile(userId: String, includes: List<String>): Single<StreamerProfile>

    fun moderationMessages(networkId: String, userId: String): Flowable<SnsUserWarning>

    fun offers(): Flowable<RealtimeMessage>

    fun activateFeature(broadcastId: String, @VideoFeature feature: String): Completable

    fun deactivateFeature(broadcastId: String, @VideoFeature feature: String): Completable

    /**
     * Writes a GuestDisplay as a Completable, while getGuestDisplay reads it back as an Observable
     * that can emit more than once.
     */
    fun updateGuestDisplay(broadcastId: String, display: GuestDisplay): Completable
    fun getGuestDisplay(broadcastId: String): Observable<GuestDisplay>
}
