package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.o_2

interface SubscriptionsProvisionPremiumCompApi {

    /**
     * Takes only a PostRequest body, with no query or path parameters.
     */
    @KotlinxSerializationApi
    @o_2("/api/subscriptions/provisionPremiumComp")
    suspend fun postSubscriptionsProvisionPremiumComp(
        @a_2 request: PostRequest,
    ): w_2<ProvisionPremiumCompPostResponse>
}
