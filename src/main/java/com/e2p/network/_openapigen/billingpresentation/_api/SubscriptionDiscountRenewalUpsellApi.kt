/*
 * Declares two Retrofit calls on the same path: a GET that decodes RenewalUpsellGetResponse and a
 * PUT that decodes a response type imported from the subscription package.
 */
package com.e2p.network._openapigen.billingpresentation._api


import com.e2p.network._openapigen.subscription._api.RenewalUpsellPutResponse
import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.PUT

interface SubscriptionDiscountRenewalUpsellApi {

    @GET("/api/subscription/discount/renewal/upsell")
    @KotlinxSerializationApi
    suspend fun getSubscriptionDiscountRenewalUpsell(
    ): Response<RenewalUpsellGetResponse>

    /**
     * With no parameters, this PUT sends no request content; check the Response for success.
     */
    @PUT("/api/subscription/discount/renewal/upsell")
    @KotlinxSerializationApi
    suspend fun putSubscriptionDiscountRenewalUpsell(
    ): Response<RenewalUpsellPutResponse>
}
