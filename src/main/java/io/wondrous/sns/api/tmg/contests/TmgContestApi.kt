/*
 * Retrofit endpoints for reading contests, a contest's leaderboard and a user's contest records,
 * each returned as an RxJava Single.
 */
package io.wondrous.sns.api.tmg.contests

import io.wondrous.sns.api.tmg.contests.model.TmgContest
import io.wondrous.sns.api.tmg.contests.response.TmgContestListResponse
import io.wondrous.sns.api.tmg.contests.response.TmgUserContestResponse
import io.wondrous.sns.api.tmg.leaderboards.response.LeaderboardResponse

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface TmgContestApi {
    @GET("/contests/{id}")
    fun getContest(@Path("id") contestId: String): Single<TmgContest>

    /**
     * Paged by limit and cursor; a null cursor leaves the cursor parameter out of the URL.
     */
    @GET("/contests/{id}/leaderboard")
    fun getContestLeaderboard(@Path("id") contestId: String, @Query("limit") limit: Int, @Query("cursor") cursor: String?): Single<LeaderboardResponse>

    @GET("/contests")
    fun getContests(): Single<TmgContestListResponse>

    /**
     * Same path as getUserContests; when status is null Retrofit omits it, so the two requests
     * become identical.
     */
    @GET("/contests/users/{userId}")
    fun getUserContestResults(@Path("userId") userId: String, @Query("status") status: String?): Single<TmgUserContestResponse>

    @GET("/contests/users/{userId}")
    fun getUserContests(@Path("userId") userId: String): Single<TmgUserContestResponse>
}
