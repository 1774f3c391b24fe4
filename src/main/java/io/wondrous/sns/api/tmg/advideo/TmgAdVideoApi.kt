/*
 * Retrofit endpoints for rewarded-video ads: one fetches the reward configuration, and the other
 * reports that a reward was received on the client.
 */
package io.wondrous.sns.api.tmg.advideo

import io.reactivex.Completable
import io.reactivex.Single
import io.wondrous.sns.api.tmg.advideo.response.MopubRewardedVideoConfigResponse
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

@Deprecated(message = "Will be removed in favor of TmgRewardApi")
interface TmgAdVideoApi {

    /**
     * This callback should be called on client when Video reward is received.
     */
    @PUT("incentivized-videos/mopub/client/{rewardId}/{adUnitId}")
    fun mopubClientRewardCallback(@Path("rewardId") rewardId: String, @Path("adUnitId") adUnitId: String): Completable

    /**
     * Takes no parameters; the response body is parsed into MopubRewardedVideoConfigResponse and
     * delivered once through the Single.
     */
    @GET("incentivized-videos/mopub/rewardinfo")
    fun mopubRewardedVideoConfig(): Single<MopubRewardedVideoConfigResponse>
}
