/*
 * Retrofit interface with one body-less POST that marks subscription benefits as viewed.
 */
package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.POST

interface SubscriptionbenefitsMarkasviewedApi {
    /**
     * The call returns no payload, so success is read from the Response status code.
     */
    @POST(value = "/api/subscriptionbenefits/markasviewed")
    @KotlinxSerializationApi
    suspend fun postSubscriptionbenefitsMarkasviewed(): Response<Unit>
}
