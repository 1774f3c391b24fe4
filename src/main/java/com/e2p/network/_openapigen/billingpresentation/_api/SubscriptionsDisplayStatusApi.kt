/*
 * Retrofit interface with one parameterless GET that returns the subscription display status in a
 * Response.
 */
package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET

interface SubscriptionsDisplayStatusApi {
    /**
     * Non-2xx replies do not throw, so check isSuccessful before reading the body.
     */
    @GET(value = "/api/subscriptions/display/status")
    @KotlinxSerializationApi
    suspend fun getSubscriptionsDisplayStatus(): Response<SubscriptionsDisplayStatusGetResponse>
}
