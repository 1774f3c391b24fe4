package com.e2p.network._openapigen.profile._api

import com.e2p.network._openapigen.generics.KotlinxSerializationApi

import nv.w_2

import rv.f_2

interface PurchasestatusApi {
    /**
     * Takes no parameters, so every call requests the same fixed path.
     */
    @KotlinxSerializationApi
    @f_2("/api/purchasestatus")
    suspend fun getPurchasestatus(): w_2<UserPurchaseStatusGetResponse>
}
