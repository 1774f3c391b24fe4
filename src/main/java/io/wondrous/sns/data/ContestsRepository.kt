package io.wondrous.sns.data

import io.wondrous.sns.data.contests.SnsContest
import io.wondrous.sns.data.contests.SnsUserContest
import io.wondrous.sns.data.model.ContestLeaderboard
import nj.f_2

interface ContestsRepository {
    fun getContests(): f_2<List<SnsContest>>
    fun getContest(contestId: String): f_2<SnsContest?>
    /**
     * Defaults are limit 20 and cursor null. Kotlin forbids overrides from redeclaring defaults,
     * so implementations inherit these values.
     */
    fun getContestLeaderboard(contestId: String, limit: Int = 20, cursor: String? = null): f_2<ContestLeaderboard>
    fun getUserContests(userId: String): f_2<List<SnsUserContest>>
    /**
     * Unlike getUserContests, this list itself may be null.
     */
    fun getUserContestResults(userId: String): f_2<List<SnsUserContest>?>
}
