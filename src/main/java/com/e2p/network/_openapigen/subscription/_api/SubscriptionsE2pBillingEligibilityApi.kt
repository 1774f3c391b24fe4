/*
 * Declares a Retrofit endpoint that fetches billing eligibility and takes no parameters.
 */
package com.e2p.network._openapigen.subscription._api


import com.e2p.network._openapigen.billingpresentation._api.E2PBillingEligibilityGetResponse
import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import retrofit2.Response
import retrofit2.http.GET

public interface SubscriptionsE2pBillingEligibilityApi {
    /**
     * Suspends until the GET completes; the raw Response lets callers check the HTTP status before
     * reading the decoded body.
     */
    @KotlinxSerializationApi
    @GET("/api/subscriptions/e2pBillingEligibility")
    public suspend fun getSubscriptionsE2pBillingEligibility(): Response<E2PBillingEligibilityGetResponse>
}
