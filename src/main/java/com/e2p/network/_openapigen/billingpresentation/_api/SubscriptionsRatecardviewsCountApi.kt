package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.f_2
import rv.o_2

interface SubscriptionsRatecardviewsCountApi {

    @KotlinxSerializationApi
    @f_2("/api/subscriptions/ratecardviews/count")
    suspend fun getSubscriptionsRatecardviewsCount(
    ): w_2<RateCardViewCountGetResponse>

    /**
     * Same path as the count getter above; only the annotation and response type differ.
     */
    @KotlinxSerializationApi
    @o_2("/api/subscriptions/ratecardviews/count")
    suspend fun postSubscriptionsRatecardviewsCount(
    ): w_2<RateCardViewCountPostResponse>
}
