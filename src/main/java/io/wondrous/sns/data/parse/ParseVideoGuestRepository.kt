package io.wondrous.sns.data.parse

import io.reactivex.Flowable
import io.reactivex.Single
import io.wondrous.sns.api.parse.VideoGuestApi
import io.wondrous.sns.data.VideoGuestRepository
import io.wondrous.sns.data.model.ChatEvent
import io.wondrous.sns.data.model.SnsVideoGuestBroadcast
import io.wondrous.sns.data.parse.converters.ParseConverter
import io.wondrous.sns.data.parse.converters.convertErrors
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

/**
 * A broadcast's guests over the module's Parse backend (no file held this class; written from
 * VideoGuestRepository and the guest screen's calls). The guests' changes are followed by asking the
 * server for them every [POLL_SECONDS] seconds: a new guest comes as CREATE, a changed one as UPDATE,
 * one gone as DELETE; a failed poll is skipped, so the subscription never ends in an error that its
 * callers' retry would resubscribe at once, over and over.
 */
@Singleton
internal class ParseVideoGuestRepository @Inject constructor(
    private val api: VideoGuestApi,
    private val converter: ParseConverter,
) : VideoGuestRepository {

    override fun requestToGuestBroadcast(broadcastId: String, clientId: String): Single<SnsVideoGuestBroadcast> =
        api.requestToGuest(broadcastId, clientId).map(converter::convertGuestBroadcast).convertErrors(converter)

    override fun acceptGuestBroadcastRequest(guestBroadcastId: String): Single<SnsVideoGuestBroadcast> =
        api.accept(guestBroadcastId).map(converter::convertGuestBroadcast).convertErrors(converter)

    override fun terminateGuestBroadcast(guestBroadcastId: String): Single<SnsVideoGuestBroadcast> =
        api.terminate(guestBroadcastId).map(converter::convertGuestBroadcast).convertErrors(converter)

    override fun replaceGuestBroadcast(broadcastId: String, currentGuestBroadcastId: String, newGuestBroadcastId: String) =
        api.replace(broadcastId, currentGuestBroadcastId, newGuestBroadcastId).convertErrors(converter)

    override fun subscribeToBroadcastGuests(broadcastId: String, viewerId: String?): Flowable<ChatEvent<SnsVideoGuestBroadcast>> =
        Flowable.interval(0, POLL_SECONDS, TimeUnit.SECONDS)
            .onBackpressureDrop()
            // a poll that fails (the server out of reach) changes nothing: the next poll asks again, as a live
            // query's socket stays subscribed through a lost connection
            .concatMapMaybe { guests(broadcastId, null).toMaybe().onErrorComplete() }
            .scan(emptyMap<String, SnsVideoGuestBroadcast>() to emptyList<ChatEvent<SnsVideoGuestBroadcast>>()) { (before, _), guests ->
                val now = guests.associateBy { it.objectId }
                now to (now.values.filter { it.objectId !in before }.map { ChatEvent(it, ChatEvent.EventType.CREATE) } +
                    now.values.filter { before[it.objectId]?.let { old -> old.status != it.status || old.isMuted != it.isMuted || old.position != it.position } == true }
                        .map { ChatEvent(it, ChatEvent.EventType.UPDATE) } +
                    before.values.filter { it.objectId !in now }.map { ChatEvent(it, ChatEvent.EventType.DELETE) })
            }
            .concatMapIterable { it.second }

    override fun removeAllGuests(broadcastId: String, status: String?) = api.removeAll(broadcastId, status).convertErrors(converter)

    override fun getPendingGuestBroadcasts(broadcastId: String) = guests(broadcastId, "pending")

    override fun getActiveGuestBroadcasts(broadcastId: String) = guests(broadcastId, "active")

    override fun updateMuteGuestStatus(broadcastId: String, newMuteStatus: Map<String, Boolean>): Single<Unit> =
        api.updateMute(broadcastId, newMuteStatus).map { }.convertErrors(converter)

    private fun guests(broadcastId: String, status: String?): Single<List<SnsVideoGuestBroadcast>> =
        api.getGuests(broadcastId, status).map { it.map(converter::convertGuestBroadcast) }.convertErrors(converter)

    companion object {
        const val POLL_SECONDS = 2L
    }
}
