/*
 * Retrofit interface that POSTs a PostRequest body to provision a premium comp; HTTP error codes
 * come back in the Response instead of being thrown.
 */
package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface SubscriptionsProvisionPremiumCompApi {

    @KotlinxSerializationApi
    @POST("/api/subscriptions/provisionPremiumComp")
    suspend fun postSubscriptionsProvisionPremiumComp(
        @Body request: PostRequest,
    ): Response<ProvisionPremiumCompPostResponse>
}
