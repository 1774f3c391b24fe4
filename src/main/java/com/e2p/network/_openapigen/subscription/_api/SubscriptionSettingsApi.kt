/*
 * Reads the subscription settings and writes the auto-renew status through one shared path.
 */
package com.e2p.network._openapigen.subscription._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT



interface SubscriptionSettingsApi {
    @KotlinxSerializationApi
    @GET("/api/subscription/settings")
    suspend fun getSubscriptionSettings(): Response<SubscriptionSettingsSubscriptionSettingsGetResponse>
    /**
     * The request object is serialized as the JSON body; Response<Unit> has no payload, so success
     * is judged from the status code.
     */
    @KotlinxSerializationApi
    @PUT("/api/subscription/settings")
    suspend fun putSubscriptionSettings(@Body request: SubscriptionSettingsAutoRenewStatus): Response<Unit>
}
