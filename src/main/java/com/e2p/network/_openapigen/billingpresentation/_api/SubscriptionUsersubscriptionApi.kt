/*
 * Retrofit interface with one parameterless GET that returns a
 * DisplaySubscriptionStatusGetResponse inside a Response.
 */
package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET

interface SubscriptionUsersubscriptionApi {
    /**
     * The leading slash makes the path absolute, so only the base URL's host is kept.
     */
    @GET(value = "/api/subscription/usersubscription")
    @KotlinxSerializationApi
    suspend fun getSubscriptionUsersubscription(): Response<DisplaySubscriptionStatusGetResponse>
}
