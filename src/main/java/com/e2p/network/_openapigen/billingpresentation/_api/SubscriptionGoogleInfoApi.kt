/*
 * Declares one parameterless Retrofit GET that decodes SubscriptionGoogleInfoGetResponse; non-2xx
 * statuses come back in the Response rather than being thrown.
 */
package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET

interface SubscriptionGoogleInfoApi {

    @GET("/api/subscription/googleInfo")
    @KotlinxSerializationApi
    suspend fun getSubscriptionGoogleInfo(
    ): Response<SubscriptionGoogleInfoGetResponse>
}
