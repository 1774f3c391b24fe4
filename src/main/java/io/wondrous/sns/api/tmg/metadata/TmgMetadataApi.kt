/*
 * Fetches broadcast metadata and derives guest, next-guest and contest features from it, sharing
 * work between callers. Concurrent requests for one broadcast id share a single network call. Each
 * successful response is pushed into per-user and per-broadcast replay subjects that keep only the
 * latest value for ten seconds. Feature streams read from these subjects, so later responses reach
 * existing subscribers.
 */
package io.wondrous.sns.api.tmg.metadata

import androidx.collection.LruCache
import io.wondrous.sns.api.tmg.contests.model.TmgUserContest
import io.wondrous.sns.api.tmg.metadata.model.TmgSnsContestsBroadcastFeature
import io.wondrous.sns.api.tmg.metadata.model.TmgSnsGuestFeature
import io.wondrous.sns.api.tmg.metadata.model.TmgSnsNextGuestFeature
import io.wondrous.sns.api.tmg.metadata.response.StreamerProfileResponse
import io.wondrous.sns.api.tmg.metadata.response.TmgBroadcastMetadataResponse
import io.wondrous.sns.api.tmg.user.TmgUserApi
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import org.funktionale.option.Option
import org.funktionale.option.orElse
import org.funktionale.option.toOption
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.ReplaySubject
import io.reactivex.subjects.Subject

@Singleton
class TmgMetadataApi @Inject constructor(private val userApi: TmgUserApi, private val internalApi: TmgInternalMetadataApi) {

    /**
     * Entries are removed when the request terminates, so this only merges concurrent requests and
     * never caches results or errors.
     */
    private val metadataRequestCache = ConcurrentHashMap<String, Observable<TmgBroadcastMetadataResponse>>()
    /**
     * Keyed by response.userKey and holds at most three users; create makes get return a subject
     * on a miss, which the !! calls rely on.
     */
    private val cacheByUser = object : LruCache<String, Subject<TmgBroadcastMetadataResponse>>(3) {
        override fun create(key: String): Subject<TmgBroadcastMetadataResponse> {
            return ReplaySubject.createWithTimeAndSize(10, TimeUnit.SECONDS, Schedulers.computation(), 1)
        }
    }
    private val cacheByBroadcast = object : LruCache<String, ReplaySubject<TmgBroadcastMetadataResponse>>(3) {
        override fun create(key: String): ReplaySubject<TmgBroadcastMetadataResponse> {
            return ReplaySubject.createWithTimeAndSize(10, TimeUnit.SECONDS, Schedulers.computation(), 1)
        }
    }

    /**
     * Maps each response to the first feature of type T, or to an empty Option when none matches.
     */
    private inline fun <reified T> filterFeature(response: Observable<TmgBroadcastMetadataResponse>) =
        response.map { it.features.filterIsInstance(T::class.java).firstOrNull().toOption() }

    fun getBroadcastMetadata(broadcastId: String): Single<TmgBroadcastMetadataResponse> =
        getBroadcastMetadataObservable(broadcastId).firstOrError()

    private fun getBroadcastMetadataObservable(broadcastId: String): Observable<TmgBroadcastMetadataResponse> =
        Observable.defer {
            val subject = cacheByBroadcast.get(broadcastId)!!
            // A replayed value skips the network. Merging with the subject passes on later
            // responses for this broadcast. distinctUntilChanged drops the copy that arrives from
            // both the source and the subject.
            val source = subject.value?.let { Observable.just(it) } ?: getCachedBroadcastMetadata(broadcastId)
            Observable.merge(source, subject).distinctUntilChanged()
        }

    private fun getCachedBroadcastMetadata(broadcastId: String) =
        metadataRequestCache.getOrPut(broadcastId) {
            requestBroadcastMetadata(broadcastId)
        }

    /**
     * replay(1).refCount() lets concurrent subscribers share one call, and doOnSuccess fills both
     * caches before emitting.
     */
    private fun requestBroadcastMetadata(broadcastId: String) =
        internalApi.getBroadcastMetadata(broadcastId)
            .doOnSuccess { response ->
                // Side-Effect: Save the metadata response for future requests about this user
                response.userKey?.let { cacheByUser.get(it)!!.onNext(response) }
                // Stored under the response's objectId; if that is null, nothing is pushed for
                // this broadcast.
                response.broadcast.result?.objectId?.let { cacheByBroadcast.get(it)!!.onNext(response) }
            }
            .toObservable()
            .doOnTerminate { metadataRequestCache.remove(broadcastId) }
            .replay(1)
            .refCount()

    /**
     * Emits "small" when the feature, its settings or its display is missing.
     */
    fun getGuestDisplay(broadcastId: String): Observable<String> {
        return filterFeature<TmgSnsGuestFeature>(getBroadcastMetadataObservable(broadcastId))
            .map { it.orNull()?.settings?.display ?: "small" }
    }

    fun getNextGuestFeature(broadcastId: String) = filterFeature<TmgSnsNextGuestFeature>(getBroadcastMetadataObservable(broadcastId))

    fun getStreamerProfile(userId: String, includes: String): Single<StreamerProfileResponse> =
        internalApi.getStreamerProfile(userId, includes)

    /**
     * For other users this only reads cacheByUser and starts no request, so it emits nothing until
     * a metadata response for that user is replayed or arrives.
     */
    fun getContests(userId: String): Observable<Option<List<TmgUserContest>>> {
        return userApi.currentUserId()
            .flatMap { selfId ->
                when (userId) {
                    // The current user's own contests are always None.
                    selfId -> Observable.just(Option.empty<List<TmgUserContest>>())
                    else ->
                        cacheByUser.get(userId)!!
                            .let { filterFeature<TmgSnsContestsBroadcastFeature>(it) }
                            .map { settings ->
                                val contests = when {
                                    settings.isEmpty() -> Option.None
                                    else -> {
                                        val list = settings.get().payload.items
                                        Option.Some(list)
                                    }
                                }
                                // A missing feature becomes Some(empty list), so for other users
                                // only Some values are emitted.
                                contests.orElse { listOf<TmgUserContest>().toOption() }
                            }
                }
            }
    }
}
