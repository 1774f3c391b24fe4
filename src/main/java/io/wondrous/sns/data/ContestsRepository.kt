/*
 * Declares contest reads as Observables: all contests, one contest that may be null, a paged
 * leaderboard, and a user's contests and results.
 */
package io.wondrous.sns.data

import io.wondrous.sns.data.contests.SnsContest
import io.wondrous.sns.data.contests.SnsUserContest
import io.wondrous.sns.data.model.ContestLeaderboard
import io.reactivex.Observable

interface ContestsRepository {
    fun getContests(): Observable<List<SnsContest>>
    fun getContest(contestId: String): Observable<SnsContest?>
    /**
     * Defaults are limit 20 and a null cursor, so getContestLeaderboard(id) asks for 20 entries
     * with no cursor. Overriding implementations inherit these defaults and cannot redeclare them.
     */
    fun getContestLeaderboard(contestId: String, limit: Int = 20, cursor: String? = null): Observable<ContestLeaderboard>
    fun getUserContests(userId: String): Observable<List<SnsUserContest>>
    fun getUserContestResults(userId: String): Observable<List<SnsUserContest>>
}
