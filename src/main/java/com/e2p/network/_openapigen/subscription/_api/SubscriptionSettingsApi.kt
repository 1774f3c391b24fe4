package com.e2p.network._openapigen.subscription._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import nv.w_2

import rv.a_2
import rv.f_2
import rv.p_2

interface SubscriptionSettingsApi {
    @KotlinxSerializationApi
    @f_2("/api/subscription/settings")
    suspend fun getSubscriptionSettings(): w_2<SubscriptionSettingsSubscriptionSettingsGetResponse>
    /**
     * The result type is Unit, so callers get no decoded model back.
     */
    @KotlinxSerializationApi
    @p_2("/api/subscription/settings")
    suspend fun putSubscriptionSettings(@a_2 request: SubscriptionSettingsAutoRenewStatus): w_2<Unit>
}
