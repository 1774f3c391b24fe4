/*
 * Builds BroadcastRepository's change streams by polling BroadcastApi and ParseBouncerApi and
 * turning each change into a ChatEvent. Every stream runs on poll(), which ticks at once and then
 * every POLL_SECONDS and sends one request at a time. Each stream maps the answer to its model and
 * drops repeats, so subscribers see only changes. Each subscription runs its own polling. A failed
 * request, after conversion, ends that stream with the error.
 */
package io.wondrous.sns.data.parse

import com.parse.ParseObject
import io.reactivex.Flowable
import io.reactivex.Single
import io.wondrous.sns.api.parse.BroadcastApi
import io.wondrous.sns.api.parse.ParseBouncerApi
import io.wondrous.sns.data.BroadcastRepository
import io.wondrous.sns.data.model.ChatEvent
import io.wondrous.sns.data.model.SnsBouncer
import io.wondrous.sns.data.model.SnsDiamond
import io.wondrous.sns.data.model.SnsFavorite
import io.wondrous.sns.data.model.SnsFreeGift
import io.wondrous.sns.data.model.SnsLike
import io.wondrous.sns.data.model.SnsTopFan
import io.wondrous.sns.data.model.SnsTopFansList
import io.wondrous.sns.data.model.SnsUser
import io.wondrous.sns.data.model.SnsVideo
import io.wondrous.sns.data.model.SnsVideoViewer
import io.wondrous.sns.data.parse.converters.ParseConverter
import io.wondrous.sns.data.parse.converters.convertErrors
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

/**
 * A broadcast's changes as its screens follow them, over the module's Parse backend (no file held
 * this class; written from BroadcastRepository). The broadcast's state is asked for every
 * [POLL_SECONDS] seconds and each stream emits when its part changes: UPDATE for the broadcast and
 * its counts, CREATE for a free gift received, ENTER/LEAVE for the viewer, CREATE/DELETE for the
 * signed-in user becoming or ceasing to be a bouncer.
 */
@Singleton
internal class ParseBroadcastRepository @Inject constructor(
    private val api: BroadcastApi,
    private val bouncerApi: ParseBouncerApi,
    private val converter: ParseConverter,
) : BroadcastRepository {

    /**
     * concatMapSingle waits for each request before starting the next. onBackpressureDrop discards
     * ticks beyond what it has asked for, so slow answers don't build a queue of pending polls.
     */
    private fun <T : Any> poll(request: () -> Single<T>): Flowable<T> =
        Flowable.interval(0, POLL_SECONDS, TimeUnit.SECONDS)
            .onBackpressureDrop()
            .concatMapSingle { request().convertErrors(converter) }

    /**
     * Each stream built on video() polls getVideo by itself, so likes, diamonds and favorites each
     * send their own requests.
     */
    private fun video(broadcastId: String): Flowable<SnsVideo> = poll { api.getVideo(broadcastId) }.map(converter::convertVideo)

    /**
     * Relies on the model's equals: the first value is emitted as UPDATE, then each value that
     * differs from the one before.
     */
    private fun <T : Any> updates(values: Flowable<T>): Flowable<ChatEvent<T>> =
        values.distinctUntilChanged().map { ChatEvent(it, ChatEvent.EventType.UPDATE) }

    /**
     * Only updatedAt and isActive are compared, so a new answer with the same updatedAt and
     * isActive is not emitted.
     */
    override fun subscribeToBroadcast(broadcastId: String): Flowable<ChatEvent<SnsVideo>> =
        video(broadcastId).distinctUntilChanged { a, b -> a.updatedAt == b.updatedAt && a.isActive == b.isActive }
            .map { ChatEvent(it, ChatEvent.EventType.UPDATE) }

    override fun subscribeToBroadcastLikes(broadcastId: String): Flowable<ChatEvent<SnsLike>> =
        updates(video(broadcastId).map { SnsLike(it.totalLikes) })

    override fun subscribeToBroadcastFreeGift(broadcastId: String, viewerId: String): Flowable<ChatEvent<SnsFreeGift>> {
        // The set lives as long as the returned Flowable, so a gift still listed in later polls is
        // emitted only the first time its orderId is seen. For example, polls answering [A] and
        // then [A, B] emit A, then B.
        val seen = mutableSetOf<String?>()
        return poll { api.getState(broadcastId, viewerId) }
            .concatMapIterable { state -> (state["freeGifts"] as List<*>?).orEmpty().filterIsInstance<Map<String, Any?>>() }
            .filter { seen.add(it["orderId"]?.toString()) }
            .map { ChatEvent(SnsFreeGift(it["productId"]?.toString(), it["orderId"]?.toString(), it["payload"] as Map<String, Any?>?), ChatEvent.EventType.CREATE) }
    }

    /**
     * skipWhile drops the leading false values, so a user who is not a bouncer at subscribe time
     * gets nothing until they become one. After that, true emits CREATE and false emits DELETE.
     * For example, false, true, false gives CREATE, DELETE.
     */
    override fun subscribeToBroadcastBouncer(broadcastId: String, broadcaster: SnsUser, currentUser: SnsUser): Flowable<ChatEvent<SnsBouncer>> =
        poll { bouncerApi.isBouncer(currentUser.objectId, broadcaster.objectId) }
            .distinctUntilChanged()
            .skipWhile { !it }
            .map { ChatEvent(SnsBouncer(currentUser.objectId, it), if (it) ChatEvent.EventType.CREATE else ChatEvent.EventType.DELETE) }

    override fun subscribeToBroadcastDiamonds(broadcastId: String): Flowable<ChatEvent<SnsDiamond>> =
        updates(video(broadcastId).map { SnsDiamond(it.totalDiamonds.toInt(), it.broadcasterLifetimeDiamonds.toInt(), it.userDetails?.networkUserId) })

    /**
     * skip(1) drops the first distinct state, so the viewer's presence at subscribe time is not
     * reported. Later, a viewer appearing gives ENTER, and the viewer vanishing gives LEAVE with a
     * null payload.
     */
    override fun subscribeToBroadcastViewer(broadcastId: String, viewerId: String): Flowable<ChatEvent<SnsVideoViewer>> =
        poll { api.getState(broadcastId, viewerId) }
            .map { state -> listOfNotNull((state["viewer"] as ParseObject?)?.let(converter::convertViewer)) }
            .distinctUntilChanged()
            .skip(1)
            .map { if (it.isEmpty()) ChatEvent(null, ChatEvent.EventType.LEAVE) else ChatEvent(it[0], ChatEvent.EventType.ENTER) }

    override fun subscribeToBroadcastFavorites(broadcastId: String, broadcasterId: String): Flowable<ChatEvent<SnsFavorite>> =
        updates(video(broadcastId).map { SnsFavorite(it.totalFollowers, it.broadcasterLifetimeFollowers) })

    /**
     * A fan whose userDetails is missing or not a ParseObject makes the cast throw and ends the
     * stream. A missing score counts as 0.
     */
    override fun subscribeToBroadcastTopFans(broadcastId: String): Flowable<ChatEvent<SnsTopFansList>> =
        poll { api.getState(broadcastId, null) }
            .map { state ->
                (state["topFans"] as List<*>?).orEmpty().filterIsInstance<Map<String, Any?>>().map { fan ->
                    SnsTopFan(fan["userId"].toString(), fan["hasReceivedDiamonds"] == true,
                        converter.convertUserDetails(fan["userDetails"] as ParseObject), (fan["score"] as Number?)?.toLong() ?: 0L)
                }
            }
            .distinctUntilChanged()
            .map { fans -> ChatEvent<SnsTopFansList>(object : SnsTopFansList { override val topFans = fans }, ChatEvent.EventType.UPDATE) }

    companion object {
        /**
         * Seconds between polls; the first poll is sent immediately on subscribe.
         */
        const val POLL_SECONDS = 2L
    }
}
