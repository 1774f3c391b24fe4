/*
 * Fetches a leaderboard from LeaderboardApi, naming the sort type and period by their lowercased
 * enum names. Returns the answer map with each leader's userDetails converted to the module's
 * model. Errors are converted while still a Single, and the result is then turned into an
 * Observable.
 */
package io.wondrous.sns.data.parse

import com.parse.ParseObject
import io.reactivex.Observable
import io.wondrous.sns.api.parse.LeaderboardApi
import io.wondrous.sns.data.LeaderboardRepository
import io.wondrous.sns.data.model.LeaderboardPeriod
import io.wondrous.sns.data.model.LeaderboardSortType
import io.wondrous.sns.data.parse.converters.ParseConverter
import io.wondrous.sns.data.parse.converters.convertErrors
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The leaderboards over the module's Parse backend (no file held this class; written from
 * LeaderboardRepository): the cloud function's answer as it came, its leaders' user details converted.
 */
@Singleton
internal class ParseLeaderboardRepository @Inject constructor(
    private val api: LeaderboardApi,
    private val converter: ParseConverter,
) : LeaderboardRepository {

    override fun getLeaderboard(type: LeaderboardSortType, period: LeaderboardPeriod, offset: Int): Observable<HashMap<String, Any>> =
        api.getLeaderboard(type.name.lowercase(), period.name.lowercase(), offset)
            .map { answer ->
                HashMap<String, Any>().apply {
                    // Null values are left out because a HashMap<String, Any> cannot hold them.
                    answer.forEach { (key, value) -> if (value != null) put(key, value) }
                    // Overwrites the raw "leaders" entry. Each leader map keeps its keys, and its
                    // userDetails is converted or set to null when absent. A missing list becomes
                    // an empty one.
                    put("leaders", (answer["leaders"] as List<*>?).orEmpty().filterIsInstance<Map<String, Any?>>().map { leader ->
                        leader + ("userDetails" to (leader["userDetails"] as ParseObject?)?.let(converter::convertUserDetails))
                    })
                }
            }
            .convertErrors(converter)
            .toObservable()
}
