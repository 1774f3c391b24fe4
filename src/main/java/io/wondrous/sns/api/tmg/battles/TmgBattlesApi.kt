/*
 * Declares the Retrofit endpoints for battles: tag and opponent lookup, per-user settings,
 * challenges, matchmaking, voting with products, skipping, reporting and rematches. Every method
 * returns an RxJava Single or Completable that makes its HTTP call when subscribed, and the
 * Completable methods read no response body. Form-encoded methods send their @Field values in the
 * request body, and @Path and @Query values go into the URL.
 */
package io.wondrous.sns.api.tmg.battles

import io.wondrous.sns.api.tmg.battles.model.TmgSnsBattle
import io.wondrous.sns.api.tmg.battles.response.BattlesSettingsResponse
import io.wondrous.sns.api.tmg.battles.response.OpponentsResponse
import io.wondrous.sns.api.tmg.battles.response.TagsResponse
import io.wondrous.sns.api.tmg.battles.response.TmgBattleSkipResponse
import io.wondrous.sns.api.tmg.battles.response.TmgBattleVoteResponse
import io.wondrous.sns.api.tmg.battles.response.TmgBattlesSearchResponse
import io.wondrous.sns.api.tmg.battles.response.TmgChallengerStreamClientResponse
import io.wondrous.sns.api.tmg.economy.model.LiveGift
import io.wondrous.sns.api.tmg.economy.response.ListGiftsResponse
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface TmgBattlesApi {

    @GET("battles/battles/tags")
    fun getTags(): Single<TagsResponse>

    @GET("battles/settings/{userId}")
    fun getUserSettings(@Path("userId") userId: String?): Single<BattlesSettingsResponse>

    /**
     * The Boolean value is form-encoded as its string form, true or false.
     */
    @FormUrlEncoded
    @POST("battles/settings")
    fun setUserSetting(@Field("name") name: String, @Field("value") value: Boolean): Completable

    /**
     * The caller supplies challengeId, so this PUT addresses that challenge by id, the same id
     * that cancelBattleChallenge and takeChallengeAction later take.
     */
    @FormUrlEncoded
    @PUT("battles/challenges/{challengeId}")
    fun createBattle(
        @Path("challengeId") challengeId: String,
        @Field("broadcastId") broadcastId: String,
        @Field("streamClientId") streamClientId: Int,
        @Field("opponentId") opponentId: String,
        @Field("tag") tag: String
    ): Completable

    @DELETE("battles/challenges/{challengeId}")
    fun cancelBattleChallenge(
        @Path("challengeId") challengeId: String
    ): Completable

    /**
     * Takes no id and targets the collection path, unlike cancelBattleChallenge.
     */
    @DELETE("battles/challenges")
    fun cancelAllChallenges(): Completable

    /**
     * When type is null, Retrofit leaves the query parameter out of the URL.
     */
    @GET("battles/opponents")
    fun getOpponents(@Query("type") type: String?): Single<OpponentsResponse>

    @GET("battles/broadcast/{broadcastId}")
    fun getBattleForBroadcast(@Path("broadcastId") broadcastId: String): Single<TmgSnsBattle>

    @FormUrlEncoded
    @PUT("/battles/reporting/{battleId}")
    fun reportBattleStreamer(
        @Path("battleId") battleId: String,
        @Field("networkUserId") userId: String
    ): Completable

    /**
     * Either query parameter is left out of the URL when it is null.
     */
    @GET("battles/products")
    fun getGifts(@Query("sort") sort: String?, @Query("cursor") cursor: String?): Single<ListGiftsResponse>

    @GET("battles/products/{productId}")
    fun getGift(@Path("productId") productId: String): Single<LiveGift>

    /**
     * The userId field carries the battler receiving the vote, not the voter, and productId names
     * the product sent with it.
     */
    @FormUrlEncoded
    @PUT("battles/battles/{battleId}/votes/{voteId}")
    fun voteForBattler(
        @Path("battleId") battleId: String,
        @Path("voteId") voteId: String,
        @Field("productId") productId: String,
        @Field("userId") battlerId: String
    ): Single<TmgBattleVoteResponse>

    /**
     * The action string is sent exactly as given, together with the same broadcastId and
     * streamClientId fields that createBattle sends.
     */
    @FormUrlEncoded
    @POST("battles/challenges/{challengeId}")
    fun takeChallengeAction(
        @Path("challengeId") challengeId: String,
        @Field("action") action: String,
        @Field("broadcastId") broadcastId: String,
        @Field("streamClientId") streamClientId: Int
    ): Completable

    /**
     * Here streamClientId is a String path segment, unlike the Int form fields in createBattle and
     * takeChallengeAction.
     */
    @PUT("battles/battles/{battleId}/stream-client-id/{streamClientId}")
    fun setBattleChallengerStreamClientId(
        @Path("battleId") battleId: String,
        @Path("streamClientId") streamClientId: String
    ): Single<TmgChallengerStreamClientResponse>

    @DELETE("battles/battles/{battleId}")
    fun skipBattle(@Path("battleId") battleId: String): Single<TmgBattleSkipResponse>

    /**
     * The cursor is required, tags is left out when null, and the trailing slash in the path is
     * sent as written.
     */
    @GET("battles/search/")
    fun getActiveBattles(
        @Query("cursor") cursor: String,
        @Query("tags") tags: String?
    ): Single<TmgBattlesSearchResponse>

    /**
     * The tag travels in the URL query, while streamClientId goes in the form-encoded body.
     */
    @FormUrlEncoded
    @PUT("battles/matches")
    fun createMatchMakingRequest(
        @Query("tag") tag: String,
        @Field("streamClientId") streamClientId: Int
    ): Completable

    @DELETE("battles/matches")
    fun cancelMatchMakingRequest(): Completable

    /**
     * Accept and decline share one path, and only the HTTP method, PUT or DELETE, tells them
     * apart.
     */
    @PUT("battles/rematch/{battleId}")
    fun acceptRematch(@Path("battleId") battleId: String): Completable

    @DELETE("battles/rematch/{battleId}")
    fun declineRematch(@Path("battleId") battleId: String): Completable

}
