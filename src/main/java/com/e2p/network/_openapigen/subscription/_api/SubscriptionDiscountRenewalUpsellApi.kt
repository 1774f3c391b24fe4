package com.e2p.network._openapigen.subscription._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import nv.w_2

import rv.f_2
import rv.p_2

/**
 * Both calls share one path and differ only in their annotation.
 */
interface SubscriptionDiscountRenewalUpsellApi {
    @KotlinxSerializationApi
    @f_2("/api/subscription/discount/renewal/upsell")
    suspend fun getSubscriptionDiscountRenewalUpsell(): w_2<RenewalUpsellGetResponse>
    /**
     * Takes no arguments, so nothing from the caller goes into the request.
     */
    @KotlinxSerializationApi
    @p_2("/api/subscription/discount/renewal/upsell")
    suspend fun putSubscriptionDiscountRenewalUpsell(): w_2<RenewalUpsellPutResponse>
}
