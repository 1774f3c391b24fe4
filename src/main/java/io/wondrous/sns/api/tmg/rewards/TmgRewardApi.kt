/*
 * Declares the Retrofit endpoints for incentivized-video rewards. The PUT calls report a finished
 * reward and return a Completable, which carries only success or failure. The GET calls read the
 * reward configuration and emit a single parsed response. Retrofit fills each {name} path segment
 * from the matching @Path argument and sends @Body objects as the request body.
 */
package io.wondrous.sns.api.tmg.rewards

import io.wondrous.sns.api.tmg.config.response.ConfigWithExperiments
import io.wondrous.sns.api.tmg.rewards.response.TmgRewardsConfig
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface TmgRewardApi {

    /**
     * All four values go into the URL in this order, so the call sends no request body.
     */
    @PUT("incentivized-videos/{placement}/{offer}/{provider}/{uuid}")
    fun providerClientCallback(
            @Path("placement") placement: String,
            @Path("offer") offer: String,
            @Path("provider") provider: String,
            @Path("uuid") uuid: String
    ): Completable

    /**
     * The ERROR level makes every call to this method fail to compile; the suggested replacement
     * moves the body's placement into the first path segment.
     */
    @PUT("incentivized-videos/mopub/client/{rewardId}/{adUnitId}")
    @Deprecated(message = "Replace with providerClientCallback/4", replaceWith = ReplaceWith("providerClientCallback(bodyParams.placement, RewardType.REWARDEDVIDEO.category, RewardType.REWARDEDVIDEO.apiName, rewardId)"), level = DeprecationLevel.ERROR)
    fun mopubClientRewardCallback(
        @Path("rewardId") rewardId: String,
        @Path("adUnitId") adUnitId: String,
        @Body bodyParams: CallbackBodyParams
    ): Completable

    @PUT("incentivized-videos/chat/gift/mopub/{rewardId}")
    @Deprecated(level = DeprecationLevel.WARNING, message = "This should be using providerClientCallback(), but the `chat` placement has special rules in place that violate the API contract.")
    fun mopubClientChatRewardCallbackInternal(
        @Path("rewardId") rewardId: String,
        @Body bodyParams: ChatCallbackBodyParams
    ): Completable

    @GET("incentivized-videos/rewardconfig/")
    @Deprecated("To be replaced at a later time with the ConfigContainer version.")
    fun config(): Single<TmgRewardsConfig>

    /**
     * Uses the same path as config() but parses the response as ConfigWithExperiments.
     */
    @GET("incentivized-videos/rewardconfig/")
    fun configV2(): Single<ConfigWithExperiments>

    @Deprecated(message = "Not needed with providerClientCallback(/4)")
    data class CallbackBodyParams(val placement: String)
    data class ChatCallbackBodyParams(val destinationUser: String, val productId: String)
}
