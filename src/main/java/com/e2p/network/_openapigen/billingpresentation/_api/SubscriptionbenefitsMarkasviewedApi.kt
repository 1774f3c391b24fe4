package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.o_2

interface SubscriptionbenefitsMarkasviewedApi {
    @o_2(value = "/api/subscriptionbenefits/markasviewed")
    @KotlinxSerializationApi
    suspend fun postSubscriptionbenefitsMarkasviewed(): w_2<Unit>
}
