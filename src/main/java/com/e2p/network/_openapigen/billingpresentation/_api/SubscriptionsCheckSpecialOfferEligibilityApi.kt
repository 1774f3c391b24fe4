package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.o_2

interface SubscriptionsCheckSpecialOfferEligibilityApi {
    @o_2(value = "/api/subscriptions/checkSpecialOfferEligibility")
    @KotlinxSerializationApi
    suspend fun postSubscriptionsCheckSpecialOfferEligibility(@a_2 request: CheckSpecialOfferEligibilityPostRequest): w_2<CheckSpecialOfferEligibilityPostResponse>
}
