/*
 * Declares the Retrofit HTTP endpoints of the next-guest game: managing a viewer's place in the
 * queue, running a game and its rounds, advancing or reporting contestants, and reading status for
 * a broadcast. Endpoints whose reply is parsed return an RxJava Single, and those where only
 * success matters return a Completable. Several request bodies reuse the next-date request types.
 */
package io.wondrous.sns.api.tmg.nextguest

import io.wondrous.sns.api.tmg.nextdate.request.TmgAcceptRoundNextDateRequest
import io.wondrous.sns.api.tmg.nextdate.request.TmgEndNextDateRequest
import io.wondrous.sns.api.tmg.nextdate.request.TmgLeaveNextDateRequest
import io.wondrous.sns.api.tmg.nextdate.request.TmgNextContestantRequest
import io.wondrous.sns.api.tmg.nextdate.request.TmgReportContestantRequest
import io.wondrous.sns.api.tmg.nextguest.model.TmgNextGuestContestantInfo
import io.wondrous.sns.api.tmg.nextguest.request.TmgJoinNextGuestRequest
import io.wondrous.sns.api.tmg.nextguest.request.TmgStartNextGuestRequest
import io.wondrous.sns.api.tmg.nextguest.request.TmgUpdateNextGuestRequest
import io.wondrous.sns.api.tmg.nextguest.response.TmgClientStatusResponse
import io.wondrous.sns.api.tmg.nextguest.response.TmgJoinToGuestQueueResponse
import io.wondrous.sns.api.tmg.nextguest.response.TmgNextGuestFeatureStatusResponse
import io.wondrous.sns.api.tmg.nextguest.response.TmgStartNextGuestResponse

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Implementations come from Retrofit.create. Single and Completable returns need an RxJava 2 call
 * adapter factory on the Retrofit builder, and each request is sent only when the result is
 * subscribed.
 */
interface TmgNextGuestApi {

    @POST("/next-guest/join")
    fun joinToGuestQueue(
        @Body params: TmgJoinNextGuestRequest
    ): Single<TmgJoinToGuestQueueResponse>

    @POST("/next-guest/start")
    fun startGame(
        @Body params: TmgStartNextGuestRequest
    ): Single<TmgStartNextGuestResponse>

    /**
     * gameId is URL-encoded into the path. The Completable completes on any 2xx reply and fails
     * with an HttpException otherwise.
     */
    @PUT("/next-guest/{gameId}/update")
    fun updateGame(
        @Path("gameId") gameId: String,
        @Body params: TmgUpdateNextGuestRequest
    ): Completable

    @POST("/next-guest/end")
    fun endGame(
        @Body params: TmgEndNextDateRequest
    ): Completable

    @POST("/next-guest/next")
    fun next(
        @Body params: TmgNextContestantRequest
    ): Single<TmgNextGuestContestantInfo>

    @GET("/next-guest/{broadcastId}/client-status")
    fun clientStatus(
        @Path("broadcastId") broadcastId: String
    ): Single<TmgClientStatusResponse>

    @POST("/next-guest/round/accept")
    fun acceptRound(
        @Body params: TmgAcceptRoundNextDateRequest
    ): Completable

    @POST("/next-guest/leave")
    fun leaveQueue(
        @Body params: TmgLeaveNextDateRequest
    ): Completable

    @POST("/next-guest/report")
    fun reportContestant(
        @Body params: TmgReportContestantRequest
    ): Completable

    /**
     * Without a leading slash this path resolves relative to the base URL's path, while the
     * slash-prefixed paths above resolve from the host root. networkUserId fills the viewerId
     * segment.
     */
    @GET("next-guest/{broadcastId}/{viewerId}/status")
    fun gameStatus(
        @Path("broadcastId") broadcastId: String,
        @Path("viewerId") networkUserId: String
    ): Single<TmgNextGuestFeatureStatusResponse>
}
