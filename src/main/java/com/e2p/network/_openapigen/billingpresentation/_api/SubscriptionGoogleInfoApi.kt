package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.f_2

interface SubscriptionGoogleInfoApi {

    /**
     * Declares no parameters, so every call asks for the same path.
     */
    @f_2("/api/subscription/googleInfo")
    @KotlinxSerializationApi
    suspend fun getSubscriptionGoogleInfo(
    ): w_2<SubscriptionGoogleInfoGetResponse>
}
