/*
 * Retrofit interface for the rate-card view count path: the GET reads it, and the POST, which
 * sends no body, returns its own response type.
 */
package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST

interface SubscriptionsRatecardviewsCountApi {

    @KotlinxSerializationApi
    @GET("/api/subscriptions/ratecardviews/count")
    suspend fun getSubscriptionsRatecardviewsCount(
    ): Response<RateCardViewCountGetResponse>

    /**
     * Same path as the GET above; only the HTTP method decides which operation the server runs.
     */
    @KotlinxSerializationApi
    @POST("/api/subscriptions/ratecardviews/count")
    suspend fun postSubscriptionsRatecardviewsCount(
    ): Response<RateCardViewCountPostResponse>
}
