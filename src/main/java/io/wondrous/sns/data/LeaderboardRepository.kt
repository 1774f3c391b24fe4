/*
 * Declares a leaderboard query by sort type, period and offset.
 */
package io.wondrous.sns.data

import androidx.annotation.CheckResult
import io.wondrous.sns.data.model.LeaderboardPeriod
import io.wondrous.sns.data.model.LeaderboardSortType
import io.reactivex.Observable

interface LeaderboardRepository {
    /**
     * The result is an untyped HashMap<String, Any>, so callers must cast each value they read
     * from it.
     */
    @CheckResult
    fun getLeaderboard(
        type: LeaderboardSortType,
        period: LeaderboardPeriod,
        offset: Int
    ): Observable<HashMap<String, Any>>
}
