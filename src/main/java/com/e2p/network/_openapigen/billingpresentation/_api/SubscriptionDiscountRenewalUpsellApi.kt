package com.e2p.network._openapigen.billingpresentation._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi
import nv.w_2
import rv.f_2
import rv.p_2

interface SubscriptionDiscountRenewalUpsellApi {

    /**
     * Both calls here share one path and take no arguments; only the annotation and result type
     * differ.
     */
    @f_2("/api/subscription/discount/renewal/upsell")
    @KotlinxSerializationApi
    suspend fun getSubscriptionDiscountRenewalUpsell(
    ): w_2<RenewalUpsellGetResponse>

    @p_2("/api/subscription/discount/renewal/upsell")
    @KotlinxSerializationApi
    suspend fun putSubscriptionDiscountRenewalUpsell(
    ): w_2<RenewalUpsellPutResponse>
}
