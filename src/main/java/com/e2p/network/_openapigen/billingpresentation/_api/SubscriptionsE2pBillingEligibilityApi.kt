package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.f_2

interface SubscriptionsE2pBillingEligibilityApi {

    /**
     * Sends no parameters or body; the path string must match the server's exactly.
     */
    @KotlinxSerializationApi
    @f_2("/api/subscriptions/e2pBillingEligibility")
    suspend fun getSubscriptionsE2pBillingEligibility(
    ): w_2<E2PBillingEligibilityGetResponse>
}
