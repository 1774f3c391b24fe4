package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.f_2

interface SubscriptionCanpurchaseReplyforfreeApi {

    /**
     * Takes no arguments; the result carries a bare Boolean, not a response class.
     */
    @f_2("/api/subscription/canpurchase/replyforfree")
    @KotlinxSerializationApi
    suspend fun getSubscriptionCanpurchaseReplyforfree(
    ): w_2<Boolean>
}
