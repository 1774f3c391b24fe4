/*
 * Declares a GET and a POST on the same rate card view count path, each decoded into its own
 * response type.
 */
package com.e2p.network._openapigen.subscription._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST

public interface SubscriptionsRatecardviewsCountApi {
    /**
     * Takes no arguments and suspends until the GET on the count path returns.
     */
    @KotlinxSerializationApi
    @GET("/api/subscriptions/ratecardviews/count")
    public suspend fun getSubscriptionsRatecardviewsCount(): Response<RateCardViewCountRateCardViewCountGetResponse>

    /**
     * Sends no body and no parameters; only the POST method tells it apart from the GET above.
     */
    @KotlinxSerializationApi
    @POST("/api/subscriptions/ratecardviews/count")
    public suspend fun postSubscriptionsRatecardviewsCount(): Response<RateCardViewCountRateCardViewCountPostResponse>
}
