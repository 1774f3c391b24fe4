/*
 * A single suspending GET fetches the Google subscription details; the Retrofit Response body is
 * null when the call fails.
 */
package com.e2p.network._openapigen.subscription._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET



interface SubscriptionGoogleInfoApi {
    @KotlinxSerializationApi
    @GET("/api/subscription/googleInfo")
    suspend fun getSubscriptionGoogleInfo(): Response<SubscriptionGoogleInfoGetResponse>
}
