package io.wondrous.sns.data

import io.reactivex.Maybe
import io.reactivex.Single
import io.wondrous.sns.api.tmg.leaderboards.TmgLeaderboardsApi
import io.wondrous.sns.api.tmg.leaderboards.response.LeaderboardResponse
import io.wondrous.sns.data.model.ContestLeaderboard
import io.wondrous.sns.data.model.DiamondsRecord
import io.wondrous.sns.data.tmg.converter.TmgConverter
import androidx.collection.LruCache
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Each lookup first tries get on the LruCache instance and calls the API only when that yields nothing.
 * Only PREVIOUS_WEEK results are passed to e.
 */
@Singleton
class TmgLeaderboardsRepository @Inject constructor(
    private val mTmgLeaderboardsApi: TmgLeaderboardsApi,
    private val mConverter: TmgConverter
) : SnsLeaderboardsRepository {

    private val pageCache = LruCache<String, ContestLeaderboard>(1)

    private val recordCache = LruCache<String, DiamondsRecord>(1)

    /**
     * Example: ("42", "diamonds", "PREVIOUS_WEEK", null) gives "42:diamonds:PREVIOUS_WEEK:null".
     * Cursor and size are not part of the key.
     */
    private fun cacheKey(tmgUserId: String, currency: String, period: String, fields: String?): String {
        return "$tmgUserId:$currency:$period:$fields"
    }

    /**
     * A null from the callable completes the Maybe empty, which is what triggers the API fallback.
     */
    private fun <T : Any> maybe(cache: LruCache<String, T>, key: String) =
        Maybe.fromCallable<T> { cache.get(key) }

    private fun toLeaderboard(result: LeaderboardResponse): ContestLeaderboard =
        ContestLeaderboard(
            result.items.map { mConverter.convertLeaderboardViewer(it) },
            result.nextCursor
        )

    /**
     * The page key adds cursor and size, so a stored PREVIOUS_WEEK page is returned only for
     * the same user, currency, period, fields, cursor and size.
     */
    override fun getAllTimeLeaderboard(tmgUserId: String, currency: String, period: String, cursor: String?, size: Int, fields: String?): Single<ContestLeaderboard> {
        val key = cacheKey(tmgUserId, currency, period, fields) + ":$cursor:$size"
        return maybe<ContestLeaderboard>(pageCache, key)
            .switchIfEmpty(
                mTmgLeaderboardsApi
                    .getAllTimeLeaderboard(tmgUserId, currency, period, cursor, size, fields)
                    .map(::toLeaderboard)
                    .doOnSuccess { contest ->
                        // only the previous week's results are cached
                        when (period) {
                            "PREVIOUS_WEEK" -> pageCache.put(key, contest)
                        }
                    }
            )
    }

    override fun getLeaderboardRecord(tmgUserId: String, currency: String, period: String): Single<DiamondsRecord> {
        // Records always pass null fields, so their keys end in ":null".
        val key = cacheKey(tmgUserId, currency, period, null)
        return maybe<DiamondsRecord>(recordCache, key)
            .switchIfEmpty(
                mTmgLeaderboardsApi
                    .getLeaderboardRecord(tmgUserId, currency, period)
                    .map { DiamondsRecord(it.networkUserId, it.currency, it.period, it.score) }
                    .doOnSuccess { record ->
                        when (period) {
                            "PREVIOUS_WEEK" -> recordCache.put(key, record)
                        }
                    }
            )
    }
}
