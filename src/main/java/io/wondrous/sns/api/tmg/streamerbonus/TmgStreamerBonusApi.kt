/*
 * Declares Retrofit calls for reading bonus progress and a cursor-paged bonus history; each call
 * emits one parsed response through an RxJava Single.
 */
package io.wondrous.sns.api.tmg.streamerbonus

import io.wondrous.sns.api.tmg.streamerbonus.response.TmgStreamerBonusConfigResponse
import io.wondrous.sns.api.tmg.streamerbonus.response.TmgStreamerBonusHistoryResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface TmgStreamerBonusApi {

    @GET("user-bonus/progress")
    fun getStreamerBonusConfig(): Single<TmgStreamerBonusConfigResponse>

    @GET("user-bonus/history")
    fun getStreamerBonusHistory(
        @Query("limit") limit: Int,
        @Query("cursor") cursor: String?
    ): Single<TmgStreamerBonusHistoryResponse>
}
