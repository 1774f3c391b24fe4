package io.wondrous.sns.api.tmg.contests

import io.wondrous.sns.api.tmg.contests.model.TmgContest
import io.wondrous.sns.api.tmg.contests.response.TmgContestListResponse
import io.wondrous.sns.api.tmg.contests.response.TmgUserContestResponse
import io.wondrous.sns.api.tmg.leaderboards.response.LeaderboardResponse

import nj.h_2

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface TmgContestApi {
    @GET("/contests/{id}")
    fun getContest(@Path("id") contestId: String): h_2<TmgContest>

    /**
     * Retrofit drops a null cursor from the URL entirely.
     */
    @GET("/contests/{id}/leaderboard")
    fun getContestLeaderboard(@Path("id") contestId: String, @Query("limit") limit: Int, @Query("cursor") cursor: String?): h_2<LeaderboardResponse>

    @GET("/contests")
    fun getContests(): h_2<TmgContestListResponse>

    /**
     * This uses the same endpoint as getUserContests, and a null status is omitted, so the request
     * then matches getUserContests.
     */
    @GET("/contests/users/{userId}")
    fun getUserContestResults(@Path("userId") userId: String, @Query("status") status: String?): h_2<TmgUserContestResponse>

    @GET("/contests/users/{userId}")
    fun getUserContests(@Path("userId") userId: String): h_2<TmgUserContestResponse>
}
