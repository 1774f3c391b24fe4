package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.f_2

interface SubscriptionUsersubscriptionApi {
    /**
     * This takes no arguments. The response type's name differs from the path segment, so search
     * by path rather than by type.
     */
    @f_2(value = "/api/subscription/usersubscription")
    @KotlinxSerializationApi
    suspend fun getSubscriptionUsersubscription(): w_2<DisplaySubscriptionStatusGetResponse>
}
