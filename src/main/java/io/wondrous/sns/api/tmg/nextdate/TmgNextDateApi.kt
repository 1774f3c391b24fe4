/*
 * Declares the Retrofit endpoints for the next-date game. These cover joining, skipping and
 * leaving a queue, and running a game: start, update, next contestant, accepting rounds and dates,
 * blur end, report and end. They also read status and date history and drive the date-night gift
 * card flow. Methods with a response body return an RxJava Single, and the rest return a
 * Completable that signals only success or failure. The request is sent when the returned stream
 * is subscribed. Paths with a leading slash resolve from the base URL's host root, while paths
 * without one resolve relative to the base URL's own path.
 */
package io.wondrous.sns.api.tmg.nextdate

import io.wondrous.sns.api.tmg.nextdate.model.TmgNextDateContestantInfo
import io.wondrous.sns.api.tmg.nextdate.model.TmgSnsNextDate
import io.wondrous.sns.api.tmg.nextdate.request.TmgAcceptDateNextDateRequest
import io.wondrous.sns.api.tmg.nextdate.request.TmgAcceptRoundNextDateRequest
import io.wondrous.sns.api.tmg.nextdate.request.TmgBlurEndRequest
import io.wondrous.sns.api.tmg.nextdate.request.TmgDateNightHandshakeRequest
import io.wondrous.sns.api.tmg.nextdate.request.TmgDateNightSendGiftRequest
import io.wondrous.sns.api.tmg.nextdate.request.TmgEndNextDateRequest
import io.wondrous.sns.api.tmg.nextdate.request.TmgJoinNextDateRequest
import io.wondrous.sns.api.tmg.nextdate.request.TmgLeaveNextDateRequest
import io.wondrous.sns.api.tmg.nextdate.request.TmgLoveometerRequest
import io.wondrous.sns.api.tmg.nextdate.request.TmgNextContestantRequest
import io.wondrous.sns.api.tmg.nextdate.request.TmgReportContestantRequest
import io.wondrous.sns.api.tmg.nextdate.request.TmgSkipLineNextDateRequest
import io.wondrous.sns.api.tmg.nextdate.request.TmgStartNextDateRequest
import io.wondrous.sns.api.tmg.nextdate.request.TmgUpdateNextDateRequest
import io.wondrous.sns.api.tmg.nextdate.response.TmgAcceptedDateResponse
import io.wondrous.sns.api.tmg.nextdate.response.TmgClientStatusResponse
import io.wondrous.sns.api.tmg.nextdate.response.TmgDateNightDatesResponse
import io.wondrous.sns.api.tmg.nextdate.response.TmgDateNightGiftCardsResponse
import io.wondrous.sns.api.tmg.nextdate.response.TmgDateNightStatusResponse
import io.wondrous.sns.api.tmg.nextdate.response.TmgDatesResponse
import io.wondrous.sns.api.tmg.nextdate.response.TmgJoinToDateQueueResponse
import io.wondrous.sns.api.tmg.nextdate.response.TmgStartGameResponse
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface TmgNextDateApi {

    @POST("/next-date/join")
    fun joinToDateQueue(@Body params: TmgJoinNextDateRequest): Single<TmgJoinToDateQueueResponse>

    /**
     * Both ids are substituted into path segments, and Retrofit URL-encodes them, so a slash
     * inside an id stays within its segment.
     */
    @GET("next-date/{broadcastId}/{networkUserId}/status")
    fun getNextDateGameStatus(
        @Path("broadcastId") broadcastId: String,
        @Path("networkUserId") networkUserId: String
    ): Single<TmgSnsNextDate>

    @POST("/next-date/leave")
    fun leaveDateQueue(@Body params: TmgLeaveNextDateRequest): Completable

    /**
     * Cursor-based paging: limit caps the page size, and a null cursor drops the cursor parameter
     * from the URL entirely.
     */
    @GET("/next-date/history-dates")
    fun getDates(
        @Query("limit") limit: Int,
        @Query("cursor") cursor: String?
    ): Single<TmgDatesResponse>

    /**
     * This path has no leading slash, so it resolves under the base URL's path rather than the
     * host root.
     */
    @POST("next-date/date-night/claim/handshake")
    fun dateNightHandshake(@Body params: TmgDateNightHandshakeRequest): Completable

    /**
     * Removes one history entry, identified by the other user's id in the path.
     */
    @DELETE("/next-date/history-dates/{userId}")
    fun deleteDate(@Path("userId") userId: String): Completable

    /**
     * Reads the caller's client state for the given broadcast, with the broadcast id as the only
     * input.
     */
    @GET("/next-date/{broadcastId}/client-status")
    fun clientStatus(@Path("broadcastId") broadcastId: String): Single<TmgClientStatusResponse>

    @POST("/next-date/loveometer")
    fun loveometer(@Body params: TmgLoveometerRequest): Completable

    /**
     * Advances to the next contestant and returns that contestant's info in the response body.
     */
    @POST("/next-date/next")
    fun next(@Body params: TmgNextContestantRequest): Single<TmgNextDateContestantInfo>

    @POST("/next-date/date")
    fun acceptDate(@Body params: TmgAcceptDateNextDateRequest): Single<TmgAcceptedDateResponse>

    /**
     * Returns the same response type as joinToDateQueue, so callers can treat both results alike.
     */
    @POST("/next-date/skip-the-line")
    fun skipLine(@Body params: TmgSkipLineNextDateRequest): Single<TmgJoinToDateQueueResponse>

    /**
     * The game id is taken from the path, and only the update fields go in the PUT body.
     */
    @PUT("/next-date/{gameId}/update")
    fun updateGame(@Path("gameId") gameId: String, @Body params: TmgUpdateNextDateRequest): Completable

    /**
     * Starts a game and returns its start details, while later calls such as updateGame identify
     * the game by its id.
     */
    @POST("/next-date/start")
    fun startGame(@Body params: TmgStartNextDateRequest): Single<TmgStartGameResponse>

    @POST("/next-date/round/accept")
    fun acceptRound(@Body params: TmgAcceptRoundNextDateRequest): Completable

    @POST("/next-date/end")
    fun endGame(@Body params: TmgEndNextDateRequest): Completable

    @POST("/next-date/blind/blur-end")
    fun notifyBlurEnded(@Body params: TmgBlurEndRequest): Completable

    @POST("/next-date/report")
    fun reportContestant(@Body params: TmgReportContestantRequest): Completable

    /**
     * Takes no parameters and returns the full gift card catalog in one response.
     */
    @GET("next-date/date-night/gift-card/catalog")
    fun getDateNightGiftCards(): Single<TmgDateNightGiftCardsResponse>

    /**
     * Pages like getDates, with a null cursor omitting the cursor query parameter.
     */
    @GET("/next-date/date-night/dates")
    fun getDateNightDates(
        @Query("limit") limit: Int,
        @Query("cursor") cursor: String?
    ): Single<TmgDateNightDatesResponse>

    /**
     * A GET mapped to Completable, so any response body is discarded and only the call's outcome
     * is reported.
     */
    @GET("next-date/date-night/gift-card/pre-claim")
    fun preClaim(): Completable

    @POST("next-date/date-night/gift-card/send")
    fun sendDateNightGiftCard(@Body params: TmgDateNightSendGiftRequest): Completable

    @GET("next-date/date-night/status")
    fun getDateNightStatus(): Single<TmgDateNightStatusResponse>
}
