package com.e2p.network._openapigen.subscription._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import response.ApiResponse
import http.Get

/**
 * Takes no query or body, so the GET sends only the fixed path.
 */
public interface SubscriptionsE2pBillingEligibilityApi {
    @KotlinxSerializationApi
    @Get("/api/subscriptions/e2pBillingEligibility")
    public suspend fun getSubscriptionsE2pBillingEligibility(): ApiResponse<E2PBillingEligibilityGetResponse>
}
