/*
 * Serves broadcast and user metadata from three sources and converts every answer through
 * TmgConverter. Realtime streams subscribe to topic paths built from ids, and each event's JSON is
 * parsed by Gson into a TmgRealtimeMessage before conversion. Broadcast metadata fetches shift
 * feature times by the measured server delay, and feature and guest layout writes subscribe on the
 * io scheduler. Broadcast metrics come from the process-wide BroadcastMetricsStorage, not from the
 * network.
 */
package io.wondrous.sns.data

import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.wondrous.sns.api.tmg.di.ServerDelayManager
import io.wondrous.sns.api.tmg.guest.TmgGuestSettings
import io.wondrous.sns.api.tmg.metadata.TmgMetadataApi
import io.wondrous.sns.api.tmg.realtime.RealtimeApi
import io.wondrous.sns.api.tmg.realtime.TopicEvent
import io.wondrous.sns.api.tmg.videofeatures.TmgVideoFeaturesApi
import io.wondrous.sns.data.messages.TmgRealtimeMessage
import io.wondrous.sns.data.messages.TmgUserWarningMessage
import io.wondrous.sns.data.model.SnsUserWarning
import io.wondrous.sns.data.model.TopGifter
import io.wondrous.sns.data.model.broadcast.guest.GuestDisplay
import io.wondrous.sns.data.model.broadcast.meta.BroadcastMetrics
import io.wondrous.sns.data.model.broadcast.meta.BroadcastMetricsStorage
import io.wondrous.sns.data.model.metadata.BroadcastMetadataResponse
import io.wondrous.sns.data.model.metadata.StreamerProfile
import io.wondrous.sns.data.realtime.RealtimeMessage
import io.wondrous.sns.data.tmg.converter.TmgConverter
import io.reactivex.schedulers.Schedulers
import java.util.Locale

/**
 * The live module's broadcast and streamer metadata over the TMG metadata service (a broadcast's features, a
 * streamer's profile), the video-features service (features switched on and off, the guest layout) and the realtime
 * socket (the broadcast's and the user's metadata events). Written from MetadataRepository and its callers; no file
 * held it.
 */
class TmgMetadataRepository(
    private val metadataApi: TmgMetadataApi,
    private val videoFeaturesApi: TmgVideoFeaturesApi,
    private val realtimeApi: RealtimeApi,
    private val converter: TmgConverter,
    private val delayManager: ServerDelayManager,
    private val gson: Gson,
) : MetadataRepository {

    /**
     * A shared instance, so every repository instance reads the same metrics. getBroadcastMetrics
     * never makes a network call.
     */
    private val metrics = BroadcastMetricsStorage.getInstance()

    /**
     * If an event's JSON cannot be parsed, Gson throws inside map. RxJava turns that into onError,
     * which ends the whole topic stream.
     */
    private fun Flowable<TopicEvent>.toRealtimeMessages(): Flowable<RealtimeMessage> =
        map { converter.convertRealtimeMessage(gson.fromJson(it.message, TmgRealtimeMessage::class.java)) }

    /**
     * Same topic path as broadcastMetadata, but subscribed through authenticatedEvents instead of
     * events.
     */
    override fun privateBroadcastMetadata(broadcastId: String): Flowable<RealtimeMessage> =
        realtimeApi.authenticatedEvents("/general/broadcast/$broadcastId").toRealtimeMessages()

    override fun broadcastMetadata(broadcastId: String): Flowable<RealtimeMessage> =
        realtimeApi.events("/general/broadcast/$broadcastId").toRealtimeMessages()

    /**
     * The user topic is keyed by userId alone here, while moderationMessages uses the combined
     * "networkId:user:userId" path on the authenticated socket.
     */
    override fun userMetadata(userId: String): Flowable<RealtimeMessage> =
        realtimeApi.events("/general/user/$userId").toRealtimeMessages()

    /**
     * The delay delta is read when each response arrives, not when the call is made, so it
     * reflects the latest measurement.
     */
    override fun getBroadcastMetadata(broadcastId: String): Single<BroadcastMetadataResponse> =
        metadataApi.getBroadcastMetadata(broadcastId)
            .map { response ->
                val delta = delayManager.calculateAverageDeltaInSeconds()
                BroadcastMetadataResponse(response.features.map { converter.convertFeature(it, null, delta) })
            }

    override fun getBroadcastMetrics(broadcastId: String): BroadcastMetrics = metrics.getMetrics(broadcastId)

    /** The metadata service has no view endpoint; nothing in the module calls this. */
    override fun viewBroadcast(): Completable = Completable.complete()

    /**
     * With no includes, joinToString gives "", which is the includes value sent.
     */
    override fun getStreamerProfile(userId: String): Single<StreamerProfile> = getStreamerProfile(userId, emptyList())

    /**
     * Includes are joined with commas, so ["a","b"] is sent as "a,b". A null counters or top3 in
     * the response leaves counts or leaderboardItems null rather than empty.
     */
    override fun getStreamerProfile(userId: String, includes: List<String>): Single<StreamerProfile> =
        metadataApi.getStreamerProfile(userId, includes.joinToString(","))
            .map { response ->
                StreamerProfile(
                    converter.convertProfileResponse(response.profile),
                    counts = response.counters?.let { converter.toSnsCounters(it, 0) },
                    balance = converter.convertCurrencyBalanceOrNull(response.balance),
                    leaderboardItems = response.top3?.map { TopGifter(converter.convertProfileResponse(it)) }
                )
            }

    /** The signed-in user's warnings from the moderators, as they are issued. */
    override fun moderationMessages(networkId: String, userId: String): Flowable<SnsUserWarning> =
        realtimeApi.authenticatedEvents("/general/user/$networkId:user:$userId")
            .map { gson.fromJson(it.message, TmgRealtimeMessage::class.java) }
            .ofType(TmgUserWarningMessage::class.java)
            .map(converter::toSnsUserWarning)

    /**
     * Offers come only over the authenticated socket, on a topic with no id.
     */
    override fun offers(): Flowable<RealtimeMessage> = realtimeApi.authenticatedEvents("/offers").toRealtimeMessages()

    /**
     * subscribeOn(io) runs the request off the subscriber's thread. The read methods here leave
     * scheduling to the caller.
     */
    override fun activateFeature(broadcastId: String, feature: String): Completable =
        videoFeaturesApi.activateFeature(broadcastId, feature).subscribeOn(Schedulers.io())

    override fun deactivateFeature(broadcastId: String, feature: String): Completable =
        videoFeaturesApi.deactivateFeature(broadcastId, feature).subscribeOn(Schedulers.io())

    /**
     * The enum name is lowercased with Locale.ROOT, so a constant named ABC is always sent as
     * "abc", whatever the device language.
     */
    override fun updateGuestDisplay(broadcastId: String, display: GuestDisplay): Completable =
        videoFeaturesApi.updateGuestSettings(broadcastId, TmgGuestSettings(display.name.lowercase(Locale.ROOT)))
            .subscribeOn(Schedulers.io())

    /**
     * Each layout answer is parsed by the static TmgConverter.parseLayout rather than the injected
     * converter.
     */
    override fun getGuestDisplay(broadcastId: String): Observable<GuestDisplay> =
        metadataApi.getGuestDisplay(broadcastId).map { TmgConverter.parseLayout(it) }
}
