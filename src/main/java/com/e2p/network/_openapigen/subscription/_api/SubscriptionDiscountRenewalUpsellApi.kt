/*
 * Retrofit endpoints that read and update the renewal upsell at one shared path; both suspend and
 * return the raw Response, so callers check the status themselves.
 */
package com.e2p.network._openapigen.subscription._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.PUT



interface SubscriptionDiscountRenewalUpsellApi {
    @KotlinxSerializationApi
    @GET("/api/subscription/discount/renewal/upsell")
    suspend fun getSubscriptionDiscountRenewalUpsell(): Response<RenewalUpsellGetResponse>
    /**
     * The PUT sends no body, so the path and method alone select the action.
     */
    @KotlinxSerializationApi
    @PUT("/api/subscription/discount/renewal/upsell")
    suspend fun putSubscriptionDiscountRenewalUpsell(): Response<RenewalUpsellPutResponse>
}
