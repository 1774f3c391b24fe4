/*
 * Retrofit interface with a single GET that takes no parameters and fetches billing eligibility;
 * the suspend call returns a Response, so callers check success themselves.
 */
package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET

interface SubscriptionsE2pBillingEligibilityApi {

    @KotlinxSerializationApi
    @GET("/api/subscriptions/e2pBillingEligibility")
    suspend fun getSubscriptionsE2pBillingEligibility(
    ): Response<E2PBillingEligibilityGetResponse>
}
