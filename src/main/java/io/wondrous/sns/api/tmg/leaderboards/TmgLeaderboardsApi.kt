/*
 * Declares Retrofit calls to the leaderboards service, each returning a Single: a paged personal
 * leaderboard and a user's record, both selected by currency and period.
 */
package io.wondrous.sns.api.tmg.leaderboards

import io.wondrous.sns.api.tmg.leaderboards.response.DiamondsRecordResponse
import io.wondrous.sns.api.tmg.leaderboards.response.LeaderboardResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface TmgLeaderboardsApi {

    /**
     * Retrofit leaves out a null cursor or fields query parameter, so such a request carries only
     * period and size.
     */
    @GET("/leaderboards/personal/{networkUserID}/{currency}")
    fun getAllTimeLeaderboard(
            @Path("networkUserID") networkUserId: String,
            @Path("currency") currency: String,
            @Query("period") period: String,
            @Query("cursor") cursor: String?,
            @Query("size") size: Int,
            @Query("fields") fields: String?
    ) : Single<LeaderboardResponse>

    @GET("/leaderboards/record/{tmgUserId}/{currency}")
    fun getLeaderboardRecord(
            @Path("tmgUserId") tmgUserId: String,
            @Path("currency") currency: String,
            @Query("period") period: String
    ) : Single<DiamondsRecordResponse>
}
