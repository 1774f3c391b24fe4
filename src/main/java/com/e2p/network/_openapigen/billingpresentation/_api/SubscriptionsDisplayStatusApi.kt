package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.f_2

interface SubscriptionsDisplayStatusApi {
    @f_2(value = "/api/subscriptions/display/status")
    @KotlinxSerializationApi
    suspend fun getSubscriptionsDisplayStatus(): w_2<SubscriptionsDisplayStatusGetResponse>
}
