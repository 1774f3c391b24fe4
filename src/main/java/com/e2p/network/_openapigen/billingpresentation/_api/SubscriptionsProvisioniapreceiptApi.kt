package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.a_2
import rv.o_2

interface SubscriptionsProvisioniapreceiptApi {

    /**
     * The path is all lowercase, unlike provisionPremiumComp; keep it exactly as spelled.
     */
    @KotlinxSerializationApi
    @o_2("/api/subscriptions/provisioniapreceipt")
    suspend fun postSubscriptionsProvisioniapreceipt(
        @a_2 request: ProvisionIapReceiptPostRequest,
    ): w_2<ProvisionIapReceiptPostResponse>
}
