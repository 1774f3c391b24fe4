/*
 * Serves contest data by combining REST calls, a realtime event stream, locally stored user
 * contests and an in-memory map of contests keyed by id. The config stream yields a CacheRef only
 * when the leaderboard TTL changes, and the contest stream reads its map from that ref.
 * Single-contest lookups try that map first and fall back to the API, while list and single
 * fetches write their results back into the same map. User contest lists are patched live with
 * realtime position updates.
 */
package io.wondrous.sns.data

import time.Clock
import io.reactivex.functions.BiFunction
import io.wondrous.sns.api.tmg.contests.TmgContestApi
import io.wondrous.sns.api.tmg.contests.model.TmgContest
import io.wondrous.sns.api.tmg.metadata.TmgMetadataApi
import io.wondrous.sns.data.contests.SnsContest
import io.wondrous.sns.data.contests.SnsContestState
import io.wondrous.sns.data.contests.SnsUserContest
import io.wondrous.sns.data.messages.TmgUserContestChangedMessage
import io.wondrous.sns.data.model.ContestLeaderboard
import io.wondrous.sns.data.realtime.ContestRealtime
import io.wondrous.sns.data.tmg.converter.TmgConverter
import cache.CacheRef
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TmgContestsRepository @Inject constructor(
    private val api: TmgContestApi,
    private val realtime: ContestRealtime,
    private val converter: TmgConverter,
    private val metadataApi: TmgMetadataApi,
    private val snsClock: Clock,
    configRepository: ConfigRepository
) : ContestsRepository {

    /**
     * A new CacheRef is created only when leaderboardTtl differs from the previous config, so
     * other config changes keep the existing cache. replay(1) gives late subscribers the current
     * ref while anyone is subscribed.
     */
    private val contestsCacheSource: Observable<CacheRef<MutableMap<String, SnsContest>>> =
        configRepository.contestsConfig
            .distinctUntilChanged { old, new -> old.leaderboardTtl == new.leaderboardTtl }
            .map { CacheRef<MutableMap<String, SnsContest>>(snsClock, it.leaderboardTtl) }
            .replay(1)
            .refCount()

    /**
     * Switches to the latest ref and emits its map only when the ref's Maybe yields one.
     */
    private val contestsCache = contestsCacheSource
        .switchMap { it.asMaybe().toObservable() }
        .replay(1)
        .refCount()

    /**
     * cacheContest gives Observable.a0() rather than an item when the id is not in the cached map.
     */
    override fun getContest(contestId: String): Observable<SnsContest?> =
        cacheContest(contestId).switchIfEmpty(remoteContest(contestId)).map<SnsContest?> { it }

    override fun getContestLeaderboard(
        contestId: String,
        limit: Int,
        cursor: String?
    ): Observable<ContestLeaderboard> = api
        .getContestLeaderboard(contestId, limit, cursor)
        .map { response ->
            ContestLeaderboard(
                response.items.map { converter.convertLeaderboardViewer(it) },
                response.nextCursor
            )
        }.toObservable()

    /**
     * Every combination of a fetched list with the current ref writes the list into that ref's
     * map, so a TTL change that creates a new ref refills it from the last fetched list.
     */
    override fun getContests(): Observable<List<SnsContest>> =
        Observable.combineLatest(remoteContests(), contestsCacheSource, BiFunction { contests: List<SnsContest>, cache: CacheRef<MutableMap<String, SnsContest>> ->
            putContests(cache, contests)
            contests
        })

    /**
     * Keeps only finalized contests whose position is non-null and within the award count; with 3
     * awards, positions 1 to 3 pass while 4 or null are dropped.
     */
    override fun getUserContestResults(userId: String): Observable<List<SnsUserContest>> =
        api.getUserContestResults(userId, "visible").map { response ->
            response.items
                .filter { converter.parseContestState(it.contest.state) == SnsContestState.FINALIZED }
                .filter { it.position.let { position -> position != null && position <= it.contest.details.awards.size } }
                .map { SnsUserContest(
                    userId,
                    it.position,
                    it.diamondsToNextPosition,
                    converter.convertContest(it.contest)
                )}
        }.toObservable()

    override fun getUserContests(userId: String): Observable<List<SnsUserContest>> {
        val replay = realtime.userContestEvents(userId).toObservable()

        // Accumulates the latest message per contestId, so a later event for the same contest
        // replaces the earlier one. scan emits the empty seed first, so each API list is first
        // passed through unchanged.
        val map = replay.scan(emptyMap<String, TmgUserContestChangedMessage>()) { map, message ->
            map + Pair(message.contestId, message)
        }

        val apiObservable = userContestsApi(userId)

        // Each new API list resubscribes to the scanned map, restarting it from the empty seed,
        // and overlays changed position and diamondsToNextPosition by contest id.
        return apiObservable.switchMap { contests ->
            map.map { changedContests ->
                contests.map { contest ->
                    val changed = changedContests[contest.contest.id]
                    if (changed != null) contest.copy(position = changed.position, diamondsToNextPosition = changed.diamondsToNextPosition)
                    else contest
                }
            }
        }.distinctUntilChanged()
    }

    /**
     * Creates and stores an empty map when the ref holds none, so callers always get a writable
     * map.
     */
    private fun cacheMap(cache: CacheRef<MutableMap<String, SnsContest>>): MutableMap<String, SnsContest> =
        cache.get() ?: mutableMapOf<String, SnsContest>().also { cache.put(it) }

    private fun cacheContest(contestId: String): Observable<SnsContest> =
        contestsCache.flatMap { map ->
            map[contestId]
                ?.let { Observable.just(it) }
                ?: Observable.empty()
        }

    /**
     * defer runs the request once per subscription. withLatestFrom emits the contest only if the
     * cache source has already emitted; otherwise the fetched contest is dropped.
     */
    private fun remoteContest(contestId: String): Observable<SnsContest> =
        Observable.defer {
            api.getContest(contestId)
                .toObservable()
                .map { converter.convertContest(it) }
                .withLatestFrom(contestsCacheSource, BiFunction { contest: SnsContest, cache: CacheRef<MutableMap<String, SnsContest>> ->
                    putContests(cache, listOf(contest))
                    contest
                })
        }

    private fun remoteContests(): Observable<List<SnsContest>> =
        Observable.defer {
            api.getContests()
                .toObservable()
                .map { response -> response.items.toSnsContests() }
        }

    private fun List<TmgContest>.toSnsContests() = map { converter.convertContest(it) }

    /**
     * Entries are keyed by id, so a repeated id overwrites the earlier entry and the last one in
     * the list wins.
     */
    private fun putContests(cache: CacheRef<MutableMap<String, SnsContest>>, values: List<SnsContest>) =
        cacheMap(cache).apply { values.forEach { put(it.id, it) } }

    private fun userContestsApi(userId: String): Observable<List<SnsUserContest>> {
        val apiContests = api.getUserContests(userId).map { it.items }.toObservable()

        // A new metadata emission cancels any pending API fallback. When orNull gives null, the
        // API request is subscribed again; otherwise the stored list is used as is.
        return metadataApi.getContests(userId)
            .switchMap { localUserContests ->
                val value = localUserContests.orNull()
                if (value == null) {
                    apiContests
                } else {
                    Observable.just(value)
                }
            }
            .map { contests ->
                contests.map { SnsUserContest(
                    userId,
                    it.position,
                    it.diamondsToNextPosition,
                    converter.convertContest(it.contest)
                )}
            }
    }
}
