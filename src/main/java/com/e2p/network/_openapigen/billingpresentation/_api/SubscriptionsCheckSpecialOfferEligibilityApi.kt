/*
 * Retrofit interface that POSTs an eligibility request and returns a
 * CheckSpecialOfferEligibilityPostResponse.
 */
package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface SubscriptionsCheckSpecialOfferEligibilityApi {
    /**
     * The request object is written into the body by the converter that is registered on the
     * Retrofit instance.
     */
    @POST(value = "/api/subscriptions/checkSpecialOfferEligibility")
    @KotlinxSerializationApi
    suspend fun postSubscriptionsCheckSpecialOfferEligibility(@Body request: CheckSpecialOfferEligibilityPostRequest): Response<CheckSpecialOfferEligibilityPostResponse>
}
