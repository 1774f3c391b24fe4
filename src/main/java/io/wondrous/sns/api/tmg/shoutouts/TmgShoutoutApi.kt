/*
 * Retrofit endpoints that send a shout-out by id and fetch the shout-out product and price config,
 * each as a Single.
 */
package io.wondrous.sns.api.tmg.shoutouts

import io.wondrous.sns.api.tmg.shoutouts.request.SendShoutoutRequest
import io.wondrous.sns.api.tmg.shoutouts.response.ShoutoutConfigResponse
import io.wondrous.sns.api.tmg.shoutouts.response.ShoutoutSendResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

interface TmgShoutoutApi {
    /**
     * shoutoutId fills the {shoutoutId} path segment; request becomes the PUT body.
     */
    @PUT("shout-outs/{shoutoutId}")
    fun sendShoutout(
            @Path("shoutoutId") shoutoutId: String,
            @Body request: SendShoutoutRequest
    ): Single<ShoutoutSendResponse>

    @GET("shout-outs/config")
    fun getShoutoutConfig(): Single<ShoutoutConfigResponse>
}
